/*
 * Single shared predicate that answers true when its argument is non-null and false when it is
 * null, returned boxed as Boolean.
 */
package cz.alrenex.androidskeleton.mvp.presenter.login;

public final class ViewAttachedFunc implements rx.functions.Func1 {
    private static final ViewAttachedFunc INSTANCE = new ViewAttachedFunc();

    private ViewAttachedFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object call(final Object o) {
        return o != null;
    }
}
