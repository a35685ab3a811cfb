/*
 * Stateless singleton action that ignores the emitted value and calls
 * FamilyCardPresenter.ignoreResult, so one shared instance serves every subscription.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

public final class ResetAction implements rx.functions.Action1 {
    private static final ResetAction INSTANCE = new ResetAction();

    private ResetAction() {
    }

    public static rx.functions.Action1 instance() {
        return INSTANCE;
    }

    @Override
    public final void call(Object value) {
        FamilyCardPresenter.ignoreResult();
    }
}
