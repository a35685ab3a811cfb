/*
 * Expands one seed notification for a treatment into a series of dated copies covering about 30
 * days, spaced by the treatment's repeat interval. A seed without a date yields nothing.
 * NotificationPresenter applies this class with flatMap to each dosage's seed.
 */
package cz.alrenex.androidskeleton.mvp.presenter.treatment;

import android.text.TextUtils;

import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.utils.TimestampUtils;

import rx.Observable;
import rx.functions.Func1;

import java.util.Date;

class NotificationFactory implements Func1<HealthNotification, Observable<HealthNotification>> {
    private final NotificationPresenter presenter;
    private final Treatment treatment;

    NotificationFactory(NotificationPresenter notificationPresenter, Treatment t) {
        this.presenter = notificationPresenter;
        this.treatment = t;
    }

    @Override
    public Observable<HealthNotification> call(HealthNotification n) {
        // An expired treatment has no next date and gives no notification.
        if (n.getDate() == null) {
            return Observable.empty();
        }
        // The interval in days is repeatEveryXDay when it is above 1, otherwise 7 when
        // repeatDaysInWeekCount is non-empty, otherwise 1.
        int delta = 1;
        if (treatment.getRepeatEveryXDay() > 1) {
            delta = treatment.getRepeatEveryXDay();
        } else if (!TextUtils.isEmpty(treatment.getRepeatDaysInWeekCount())) {
            delta = 7;
        }
        final int finalDelta = delta;
        // number of repeats that fit into 30 days, at least one
        int repetition = Math.max(1, 30 / delta);
        // With delta 1 this gives 30 items at offsets of 0 to 29 days. With delta 7 it gives 30 /
        // 7 = 4 items at 0, 7, 14 and 21 days. With delta 45 the count is 0, which is raised to 1.
        return Observable.range(0, repetition).map(i -> {
            HealthNotification notification = new HealthNotification();
            // i * 24 * 60 * 60 stays within int range (at most 29 * 86400); the 1000L then turns
            // the rest into long arithmetic.
            Date nextDate = new Date(n.getDate().getTime() + i * 24 * 60 * 60 * 1000L * finalDelta);
            notification.setId(TimestampUtils.currentTimestamp());
            // The remaining fields come from the treatment, not from the seed; only the seed's
            // date is reused.
            notification.setCard(treatment.getCard());
            notification.setDate(nextDate);
            notification.setTreatment(treatment.getId());
            notification.setName(treatment.getName());
            notification.setDetailedType(treatment.getTreatmentType());
            return notification;
        });

    }
}
