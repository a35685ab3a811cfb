package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.mvp.view.LoadingView;

/**
 * Shows the empty state when a record arrives; errors go to the shared handler.
 */
public final class SubscribeRecordAction implements rx.functions.Action1<nucleus.presenter.delivery.Delivery<LoadingView, Record>> {

    private final ReminderPresenter presenter;

    public SubscribeRecordAction(ReminderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(nucleus.presenter.delivery.Delivery<LoadingView, Record> viewDataPairObservable) {
        viewDataPairObservable.split((view, record) -> view.showEmptyState(),
                (view, throwable) -> ReminderPresenter.handleError(view, throwable));
    }

}
