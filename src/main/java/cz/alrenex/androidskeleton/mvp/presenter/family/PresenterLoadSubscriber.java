/*
 * Subscriber for a records stream: it splits each Nucleus Delivery so that data goes to
 * ShowSparseRecordsAction and an error goes to LogRecordsLoadErrorAction, both bound to this
 * presenter.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

public final class PresenterLoadSubscriber implements rx.functions.Action1 {
    private final RecordsPresenter presenter;

    @Override
    public final void call(Object delivery) {
        RecordsPresenter recordsPresenter = this.presenter;
        ((nucleus.presenter.delivery.Delivery) delivery).split(new ShowSparseRecordsAction(recordsPresenter), new LogRecordsLoadErrorAction(recordsPresenter));
    }

    public PresenterLoadSubscriber(RecordsPresenter recordsPresenter) {
        this.presenter = recordsPresenter;
    }
}
