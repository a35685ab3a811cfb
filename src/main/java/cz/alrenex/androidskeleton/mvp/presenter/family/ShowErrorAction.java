package cz.alrenex.androidskeleton.mvp.presenter.family;

/**
 * Hands an error to FamilyPresenter.showError together with the owner's current view.
 */
public final class ShowErrorAction implements e.c.b_2 {
    private final FamilyPresenter owner;

    public ShowErrorAction(FamilyPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object error) {
        // owner.e() is read when the error arrives, not when this action is created.
        FamilyPresenter.showError(
                this.owner.e(),
                (java.lang.Throwable) error
        );
    }
}
