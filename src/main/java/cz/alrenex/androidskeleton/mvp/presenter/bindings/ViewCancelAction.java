/*
 * Singleton Action1 that casts the received view to NavigationView and calls showEmpty. A null
 * view throws NullPointerException, and another type throws ClassCastException.
 */
package cz.alrenex.androidskeleton.mvp.presenter.bindings;

import cz.alrenex.androidskeleton.mvp.view.navigation.NavigationView;

public final class ViewCancelAction implements rx.functions.Action1 {
    private static final ViewCancelAction INSTANCE = new ViewCancelAction();
    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }
    private ViewCancelAction() { }
    @Override
    public final void call(Object view) {
        ((NavigationView) view).showEmpty();
    }
}
