/*
 * Action1 error handler that asks the owner for its current view when the error arrives and passes
 * the view and the error to FamilyPresenter.showError.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

final class ShowViewErrorAction implements rx.functions.Action1 {
    private final FamilyPresenter owner;

    ShowViewErrorAction(FamilyPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object error) {
        FamilyPresenter.showError(owner.getView(), (Throwable) error);
    }
}
