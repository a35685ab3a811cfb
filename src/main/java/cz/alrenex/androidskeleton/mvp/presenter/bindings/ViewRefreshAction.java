/*
 * Singleton Action1 that casts its argument to PagerView and moves it back one page with
 * previousPage. A null view throws NullPointerException.
 */
package cz.alrenex.androidskeleton.mvp.presenter.bindings;

import cz.alrenex.androidskeleton.mvp.view.navigation.PagerView;

public final class ViewRefreshAction implements rx.functions.Action1 {
    private static final ViewRefreshAction INSTANCE = new ViewRefreshAction();
    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }
    private ViewRefreshAction() { }
    @Override
    public final void call(Object view) {
        ((PagerView) view).previousPage();
    }
}
