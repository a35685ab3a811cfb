/*
 * Error handler with no view: it passes null and the throwable to FamilyCardPresenter.showError,
 * so the error takes that method's null-view path.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

public final class NullErrorHandler implements rx.functions.Action1 {
    private final FamilyCardPresenter presenter;

    @Override
    public final void call(Object error) {
        FamilyCardPresenter.showError(null, (Throwable) error);
    }

    public NullErrorHandler(FamilyCardPresenter familyCardPresenter) {
        this.presenter = familyCardPresenter;
    }
}
