package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.view.TreatmentView;

/**
 * Only logs; the view keeps whatever state it had.
 */
final class TreatmentErrorHandler implements e.c.c_2<TreatmentView, Throwable> {
    private final HealthNotificationPresenter notificationPresenter;

    TreatmentErrorHandler(HealthNotificationPresenter notificationPresenter) {
        this.notificationPresenter = notificationPresenter;
    }

    @Override
    public void a(TreatmentView treatmentView, Throwable throwable) {
        throwable.printStackTrace();
    }
}
