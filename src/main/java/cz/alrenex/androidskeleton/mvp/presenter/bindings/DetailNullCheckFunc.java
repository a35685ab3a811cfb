/*
 * Stateless shared Func1 that reports as a Boolean whether the given NavigationView is non-null.
 * Any non-NavigationView object fails the cast with ClassCastException.
 */
package cz.alrenex.androidskeleton.mvp.presenter.bindings;

import cz.alrenex.androidskeleton.mvp.view.navigation.NavigationView;

public final class DetailNullCheckFunc implements rx.functions.Func1 {
    private static final DetailNullCheckFunc INSTANCE = new DetailNullCheckFunc();
    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }
    private DetailNullCheckFunc() { }
    @Override
    public final Object call(Object view) {
        return ((NavigationView) view) != null;
    }
}
