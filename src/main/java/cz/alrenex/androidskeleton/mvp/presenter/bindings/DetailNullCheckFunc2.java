/*
 * Single-instance Func1 that gives true for a non-null NavigationView and false for null. An
 * argument of any other type throws ClassCastException at the cast.
 */
package cz.alrenex.androidskeleton.mvp.presenter.bindings;

import cz.alrenex.androidskeleton.mvp.view.navigation.NavigationView;

public final class DetailNullCheckFunc2 implements rx.functions.Func1 {
    private static final DetailNullCheckFunc2 INSTANCE = new DetailNullCheckFunc2();
    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }
    private DetailNullCheckFunc2() { }
    @Override
    public final Object call(Object view) {
        return ((NavigationView) view) != null;
    }
}
