/*
 * Error handler that casts the incoming value to Throwable and hands it to the static
 * FamilyCardPresenter.logFailure, ignoring the view.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

public final class ErrorLogAction implements rx.functions.Action1 {
    private final FamilyCardPresenter presenter;

    @Override
    public final void call(Object error) {
        FamilyCardPresenter.logFailure((Throwable) error);
    }

    public ErrorLogAction(FamilyCardPresenter familyCardPresenter) {
        this.presenter = familyCardPresenter;
    }
}
