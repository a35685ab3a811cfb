/*
 * Subscriber for a records stream: it splits each Nucleus Delivery so that data goes to
 * ShowRecordListAction and an error goes to NoOpRecordsAction.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

public final class PresenterSubscribeAction implements rx.functions.Action1 {
    private final RecordsPresenter presenter;

    @Override
    public final void call(Object delivery) {
        RecordsPresenter recordsPresenter = this.presenter;
        ((nucleus.presenter.delivery.Delivery) delivery).split(new ShowRecordListAction(recordsPresenter), new NoOpRecordsAction(recordsPresenter));
    }

    public PresenterSubscribeAction(RecordsPresenter recordsPresenter) {
        this.presenter = recordsPresenter;
    }
}
