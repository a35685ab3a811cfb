/*
 * Subscriber for the record delivery started by LoadTreatmentAction. Each Record goes to
 * view.addRecord with the presenter's card as read when the record arrives. Errors go to
 * RecordErrorHandler, which prints them.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.mvp.view.TreatmentView;

final class LoadRecordsAction implements rx.functions.Action1<nucleus.presenter.delivery.Delivery> {
    private final HealthNotificationPresenter presenter;

    LoadRecordsAction(HealthNotificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(nucleus.presenter.delivery.Delivery recordTarget) {
        final HealthNotificationPresenter presenter = this.presenter;
        recordTarget.split((rx.functions.Action2<TreatmentView, Record>) (view, record) ->
                view.addRecord(record, presenter.card), new RecordErrorHandler(presenter));
    }
}
