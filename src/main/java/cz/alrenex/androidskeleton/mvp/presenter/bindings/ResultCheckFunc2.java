/*
 * Shared stateless Func1 that reports as a Boolean whether the given PagerView is non-null. A
 * non-PagerView argument throws ClassCastException.
 */
package cz.alrenex.androidskeleton.mvp.presenter.bindings;

import cz.alrenex.androidskeleton.mvp.view.navigation.PagerView;

public final class ResultCheckFunc2 implements rx.functions.Func1 {
    private static final ResultCheckFunc2 INSTANCE = new ResultCheckFunc2();
    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }
    private ResultCheckFunc2() { }
    @Override
    public final Object call(Object view) {
        return ((PagerView) view) != null;
    }
}
