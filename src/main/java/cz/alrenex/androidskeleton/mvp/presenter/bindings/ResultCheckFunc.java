/*
 * Singleton Func1 that casts its argument to PagerView and returns Boolean true if it is non-null.
 * Null gives false, and any other type throws ClassCastException.
 */
package cz.alrenex.androidskeleton.mvp.presenter.bindings;

import cz.alrenex.androidskeleton.mvp.view.navigation.PagerView;

public final class ResultCheckFunc implements rx.functions.Func1 {
    private static final ResultCheckFunc INSTANCE = new ResultCheckFunc();
    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }
    private ResultCheckFunc() { }
    @Override
    public final Object call(Object view) {
        return ((PagerView) view) != null;
    }
}
