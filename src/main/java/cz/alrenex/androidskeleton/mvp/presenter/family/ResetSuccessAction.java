/*
 * Success callback for the reset delivery split; it ignores both the view and the value and calls
 * FamilyCardPresenter.ignoreCompletion.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

final class ResetSuccessAction implements rx.functions.Action2 {
    private final FamilyCardPresenter presenter;

    ResetSuccessAction(FamilyCardPresenter familyCardPresenter) {
        this.presenter = familyCardPresenter;
    }

    @Override
    public final void call(Object view, Object value) {
        FamilyCardPresenter.ignoreCompletion();
    }
}
