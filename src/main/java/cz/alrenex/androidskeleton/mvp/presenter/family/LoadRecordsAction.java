/*
 * Subscriber for the treatment-item Delivery set up in RecordsPresenter.setCard; split sends a
 * value to ShowRecordsAction and an error to PresenterErrorAction.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

public final class LoadRecordsAction implements rx.functions.Action1 {
    private final RecordsPresenter owner;

    public LoadRecordsAction(RecordsPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object delivery) {
        ((nucleus.presenter.delivery.Delivery) delivery).split(new ShowRecordsAction(owner), new PresenterErrorAction(owner));
    }

}
