/*
 * Error callback for the list delivery split; it drops the view argument and sends only the
 * throwable to FamilyCardPresenter.printFailure.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

final class ListErrorAction implements rx.functions.Action2 {
    private final FamilyCardPresenter presenter;

    ListErrorAction(FamilyCardPresenter familyCardPresenter) {
        this.presenter = familyCardPresenter;
    }

    @Override
    public final void call(Object view, Object error) {
        FamilyCardPresenter.printFailure((Throwable) error);
    }
}
