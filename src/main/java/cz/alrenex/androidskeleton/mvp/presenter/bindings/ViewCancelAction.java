package cz.alrenex.androidskeleton.mvp.presenter.bindings;

import cz.alrenex.androidskeleton.mvp.view.navigation.NavigationView;

/**
 * Shared action that switches a NavigationView to its empty state.
 */
public final class ViewCancelAction implements e.c.b_2 {
    private static final ViewCancelAction INSTANCE = new ViewCancelAction();
    public static e.c.b_2 getInstance() {
        return INSTANCE;
    }
    private ViewCancelAction() { }
    @Override
    public final void call(Object view) {
        ((NavigationView) view).showEmpty();
    }
}
