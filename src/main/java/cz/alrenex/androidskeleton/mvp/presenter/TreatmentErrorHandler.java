/*
 * Error branch of the treatment delivery in LoadTreatmentDataAction. It prints the stack trace and
 * makes no change to the TreatmentView, so the view is not told of the failure.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.view.TreatmentView;

final class TreatmentErrorHandler implements rx.functions.Action2<TreatmentView, Throwable> {
    private final HealthNotificationPresenter notificationPresenter;

    TreatmentErrorHandler(HealthNotificationPresenter notificationPresenter) {
        this.notificationPresenter = notificationPresenter;
    }

    @Override
    public void call(TreatmentView treatmentView, Throwable throwable) {
        throwable.printStackTrace();
    }
}
