/*
 * Action2 for the error half of a card Delivery; it ignores the view and passes the Throwable to
 * FamilyPresenter.logCardError.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

final class LogCardErrorAction implements rx.functions.Action2 {
    private final FamilyPresenter owner;

    LogCardErrorAction(FamilyPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object view, Object error) {
        FamilyPresenter.logCardError((Throwable) error);
    }
}
