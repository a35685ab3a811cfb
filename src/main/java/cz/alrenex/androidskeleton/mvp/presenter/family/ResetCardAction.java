/*
 * Stateless Action1, kept as one shared instance, that ignores the value it receives and calls
 * FamilyPresenter.resetCard each time it fires.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

public final class ResetCardAction implements rx.functions.Action1 {
    private static final ResetCardAction INSTANCE = new ResetCardAction();

    private ResetCardAction() {
    }

    public static rx.functions.Action1 instance() {
        return INSTANCE;
    }

    @Override
    public final void call(Object value) {
        FamilyPresenter.resetCard();
    }
}
