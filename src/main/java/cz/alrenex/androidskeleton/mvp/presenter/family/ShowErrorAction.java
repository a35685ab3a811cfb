package cz.alrenex.androidskeleton.mvp.presenter.family;

/**
 * Hands an error to FamilyPresenter.showError together with the owner's current view.
 */
public final class ShowErrorAction implements rx.functions.Action1 {
    private final FamilyPresenter owner;

    public ShowErrorAction(FamilyPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object error) {
        // owner.getView() is read when the error arrives, not when this action is created.
        FamilyPresenter.showError(
                this.owner.getView(),
                (java.lang.Throwable) error
        );
    }
}
