/*
 * Singleton Action1 that casts the received view to PagerView and advances it with nextPage. A
 * null view throws NullPointerException.
 */
package cz.alrenex.androidskeleton.mvp.presenter.bindings;

import cz.alrenex.androidskeleton.mvp.view.navigation.PagerView;

public final class ResultFinishAction implements rx.functions.Action1 {
    private static final ResultFinishAction INSTANCE = new ResultFinishAction();
    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }
    private ResultFinishAction() { }
    @Override
    public final void call(Object view) {
        ((PagerView) view).nextPage();
    }
}
