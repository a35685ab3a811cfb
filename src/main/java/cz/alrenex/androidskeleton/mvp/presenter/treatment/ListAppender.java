/*
 * Stateless shared reducer that appends the right list onto the left list in place and returns the
 * left list.
 */
package cz.alrenex.androidskeleton.mvp.presenter.treatment;

import rx.functions.Func2;

import java.util.List;

final class ListAppender implements Func2 {
    private static final ListAppender INSTANCE = new ListAppender();

    private ListAppender() {
    }

    public static Func2 getInstance() {
        return INSTANCE;
    }


    @Override
    public Object call(Object l, Object r) {
        List left = (List) l;
        List right = (List) r;
        // For example, left [a, b] and right [c] become [a, b, c]; an unmodifiable left list
        // throws UnsupportedOperationException.
        left.addAll(right);
        return left;
    }
}
