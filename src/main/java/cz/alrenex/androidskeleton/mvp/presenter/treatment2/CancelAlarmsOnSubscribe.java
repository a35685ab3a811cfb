/*
 * Cancels the scheduled alarms of a stored treatment, then emits that treatment once and
 * completes, as the body of an Observable. With no expiry date, each dosage's pending intent is
 * rebuilt from its key and cancelled here. Otherwise the treatment's notifications are loaded from
 * the repository, and CancelNotificationsAction cancels them and finishes the subscriber.
 */
package cz.alrenex.androidskeleton.mvp.presenter.treatment2;

import android.app.PendingIntent;
import android.content.Intent;

import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.service.NotificationFireService;
import cz.alrenex.androidskeleton.utils.DosageCalculator;

import rx.Subscriber;
import rx.functions.Action1;

final class CancelAlarmsOnSubscribe implements rx.Observable.OnSubscribe {
    private final TreatmentPresenter presenter;
    private final Treatment          treatment;

    CancelAlarmsOnSubscribe(TreatmentPresenter presenter2, Treatment treatment2) {
        this.presenter = presenter2;
        this.treatment = treatment2;
    }

    @Override
    public void call(Object obj) {
        TreatmentPresenter presenter = this.presenter;
        Treatment treatment = this.treatment;
        final Subscriber subscriber = (Subscriber) obj;

        // The path depends only on the expiry date: null means alarms are keyed by dosage,
        // otherwise by stored notification.
        if ( treatment.getDateExpire() == null) {

            for (Dosage dosage : treatment.getDosages()) {
                String treatmentKey1 = DosageCalculator.getKey(dosage);
                Intent intent2 = new Intent(presenter.application, NotificationFireService.class);

                // AlarmManager.cancel only removes an alarm whose PendingIntent has the same
                // request code and an equal intent, so the key's hashCode and the service intent
                // must be built as they were when the alarm was set.
                PendingIntent pendingIntent = PendingIntent.getService(presenter.application,
                        treatmentKey1.hashCode(), intent2, PendingIntent.FLAG_UPDATE_CURRENT);
                presenter.alarmManager.cancel(pendingIntent);
            }

            subscriber.onNext(treatment);
            subscriber.onCompleted();
        } else {
            // Load errors are forwarded to the subscriber; on success the action emits and
            // completes, so this branch calls no onNext itself.
            presenter.treatmentRepository.getTreatmentNotifications(treatment).subscribe(new CancelNotificationsAction(presenter, subscriber, treatment), new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    subscriber.onError(throwable);
                }
            });
        }
    }
}
