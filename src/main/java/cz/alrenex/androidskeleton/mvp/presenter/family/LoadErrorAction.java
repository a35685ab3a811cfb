/*
 * Error callback for the reset delivery split; it discards the view and passes the throwable to
 * FamilyCardPresenter.printError.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

final class LoadErrorAction implements rx.functions.Action2 {
    private final FamilyCardPresenter presenter;

    LoadErrorAction(FamilyCardPresenter familyCardPresenter) {
        this.presenter = familyCardPresenter;
    }

    @Override
    public final void call(Object view, Object error) {
        FamilyCardPresenter.printError((Throwable) error);
    }
}
