/*
 * Singleton Func1 that casts its argument to NavigationView and returns Boolean true when it is
 * non-null. A null argument yields false, and another type throws ClassCastException.
 */
package cz.alrenex.androidskeleton.mvp.presenter.bindings;

import cz.alrenex.androidskeleton.mvp.view.navigation.NavigationView;

public final class DetailCheckFunc implements rx.functions.Func1 {
    private static final DetailCheckFunc INSTANCE = new DetailCheckFunc();
    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }
    private DetailCheckFunc() { }
    @Override
    public final Object call(Object view) {
        return ((NavigationView) view) != null;
    }
}
