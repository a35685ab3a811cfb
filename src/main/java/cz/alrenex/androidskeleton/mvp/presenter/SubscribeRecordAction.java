package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.mvp.view.LoadingView;

/**
 * Shows the empty state when the deleted record's id arrives; errors go to the shared handler.
 */
public final class SubscribeRecordAction implements rx.functions.Action1<nucleus.presenter.delivery.Delivery<LoadingView, String>> {

    private final ReminderPresenter presenter;

    public SubscribeRecordAction(ReminderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(nucleus.presenter.delivery.Delivery<LoadingView, String> viewDataPairObservable) {
        viewDataPairObservable.split((view, record) -> view.showEmptyState(),
                (view, throwable) -> ReminderPresenter.handleError(view, throwable));
    }

}
