/*
 * Singleton Action1 that casts the received view to NavigationView and calls showProgress on it.
 * It holds no state, so its one instance can serve every subscriber.
 */
package cz.alrenex.androidskeleton.mvp.presenter.bindings;

import cz.alrenex.androidskeleton.mvp.view.navigation.NavigationView;

public final class FinishAction implements rx.functions.Action1 {
    private static final FinishAction INSTANCE = new FinishAction();
    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }
    private FinishAction() { }
    @Override
    public final void call(Object view) {
        ((NavigationView) view).showProgress();
    }
}
