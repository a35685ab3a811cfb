/*
 * Receives the notifications loaded for a treatment, cancels each one's alarm, then emits the
 * treatment to the waiting subscriber and completes it. CancelAlarmsOnSubscribe passes it as the
 * success callback when a treatment has an expiry date.
 */
package cz.alrenex.androidskeleton.mvp.presenter.treatment2;

import android.app.PendingIntent;
import android.content.Intent;

import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.service.NotificationFireService;

import rx.functions.Action1;
import rx.Subscriber;

import java.util.List;

final class CancelNotificationsAction implements Action1 {
    private final TreatmentPresenter presenter;
    private final Subscriber                  subscriber;
    private final Treatment          treatment;

    CancelNotificationsAction(TreatmentPresenter presenter2, Subscriber subscriber2, Treatment treatment2) {
        this.presenter = presenter2;
        this.subscriber = subscriber2;
        this.treatment = treatment2;
    }

    @Override
    public void call(Object obj) {
        TreatmentPresenter treatmentPresenter = this.presenter;
        Subscriber subscriber = this.subscriber;
        Treatment treatment = this.treatment;

        // The value must be a List of HealthNotification, or this cast throws; an empty list
        // cancels nothing but still emits.
        for (HealthNotification notification : (List<HealthNotification>) obj) {
            Intent intent = new Intent(treatmentPresenter.application, NotificationFireService.class);

            // The request code is the notification id's hashCode, so only an alarm registered
            // under that id with this service intent matches.
            PendingIntent pendingIntent          = PendingIntent.getService(
                    treatmentPresenter.application, notification.getId().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

            treatmentPresenter.alarmManager.cancel(pendingIntent);
        }
        // Emits the treatment held since construction, not the list.
        subscriber.onNext(treatment);
        subscriber.onCompleted();
    }
}
