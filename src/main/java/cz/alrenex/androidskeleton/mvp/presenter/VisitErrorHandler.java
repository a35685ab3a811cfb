/*
 * Error branch of the doctor-visit delivery in LoadVisitsAction. It prints the stack trace and
 * leaves the TreatmentView as it is.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.view.TreatmentView;

final class VisitErrorHandler implements rx.functions.Action2<TreatmentView, Throwable> {
    private final HealthNotificationPresenter presenter;

    VisitErrorHandler(HealthNotificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(TreatmentView cardView, Throwable throwable) {
        throwable.printStackTrace();
    }
}
