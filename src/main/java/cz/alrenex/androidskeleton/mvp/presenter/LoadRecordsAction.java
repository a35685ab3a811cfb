package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.mvp.view.TreatmentView;

/**
 * Passes each record to the view together with the presenter's current card.
 */
final class LoadRecordsAction implements e.c.b_2<b.b.a.c_2> {
    private final HealthNotificationPresenter presenter;

    LoadRecordsAction(HealthNotificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(b.b.a.c_2 recordTarget) {
        final HealthNotificationPresenter presenter = this.presenter;
        recordTarget.a((e.c.c_2<TreatmentView, Record>) (view, record) ->
                view.addRecord(record, presenter.card), new RecordErrorHandler(presenter));
    }
}
