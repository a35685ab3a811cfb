/*
 * Shared stateless Action1 that hides progress on the given NavigationView. Any other argument
 * type fails the cast with ClassCastException.
 */
package cz.alrenex.androidskeleton.mvp.presenter.bindings;

import cz.alrenex.androidskeleton.mvp.view.navigation.NavigationView;

public final class ViewHideAction implements rx.functions.Action1 {
    private static final ViewHideAction INSTANCE = new ViewHideAction();
    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }
    private ViewHideAction() { }
    @Override
    public final void call(Object view) {
        ((NavigationView) view).hideProgress();
    }
}
