/*
 * Error branch of the record delivery in LoadRecordsAction. It prints the stack trace and leaves
 * the TreatmentView unchanged, so a failed record load shows nothing.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.view.TreatmentView;

final class RecordErrorHandler implements rx.functions.Action2<TreatmentView, Throwable> {

    private final HealthNotificationPresenter presenter;

    RecordErrorHandler(HealthNotificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(TreatmentView cardView, Throwable throwable) {
        throwable.printStackTrace();

    }
}
