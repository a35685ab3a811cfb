/*
 * Error handler that casts the incoming value to Throwable and passes it to the static
 * FamilyCardPresenter.logError, with no view involved.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

public final class ErrorHandler implements rx.functions.Action1 {
    private final FamilyCardPresenter presenter;

    @Override
    public final void call(Object error) {
        FamilyCardPresenter.logError((Throwable) error);
    }

    public ErrorHandler(FamilyCardPresenter familyCardPresenter) {
        this.presenter = familyCardPresenter;
    }
}
