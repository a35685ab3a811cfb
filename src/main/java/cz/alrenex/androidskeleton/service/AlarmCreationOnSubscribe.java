/*
 * Schedules a repeating wake-up alarm for one dosage of a treatment and emits a matching Alarm
 * record. On subscription, call chooses the repeat interval from the treatment and builds the
 * extras that NotificationFireService receives. It then works out the first fire time and
 * registers a PendingIntent with the service's AlarmManager. Finally it emits a single Alarm and
 * completes. The PendingIntent request code and the Alarm id both come from the hash of the
 * dosage's alarm key, so the two values always match.
 */
package cz.alrenex.androidskeleton.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cz.alrenex.androidskeleton.domain.model.Alarm;
import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.utils.DateUtils2;
import cz.alrenex.androidskeleton.utils.DosageCalculator;

import rx.Observable;
import rx.Subscriber;

import java.util.Date;

final class AlarmCreationOnSubscribe implements Observable.OnSubscribe<Alarm> {

    private final NotificationPlannerService service;
    private final Treatment treatment;
    private final Dosage dosage;


    AlarmCreationOnSubscribe(NotificationPlannerService service, Treatment treatment, Dosage dosage) {
        this.service = service;
        this.treatment = treatment;
        this.dosage = dosage;
    }

    @Override
    public void call(Subscriber<? super Alarm> subscriberProxy) {

        long repeatTime;
        // The interval is picked by checking these cases in order. A repeat of every N days with N
        // above 1 gives N days, so every 3 days gives 3 × INTERVAL_DAY. Otherwise a non-empty
        // weekday setting gives one week. Otherwise the interval is one day.
        if (treatment.getRepeatEveryXDay() > 1) {
            repeatTime = AlarmManager.INTERVAL_DAY * treatment.getRepeatEveryXDay();
        } else if (!TextUtils.isEmpty(treatment.getRepeatDaysInWeekCount())) {
            repeatTime = AlarmManager.INTERVAL_DAY * 7;
        } else {
            repeatTime = AlarmManager.INTERVAL_DAY;
        }

        // repeatTime goes into the extras as well as into setRepeating below, so the receiver sees
        // the same interval that the alarm uses.
        Bundle bundle = NotificationFireService.dosageExtras(dosage, repeatTime, treatment.getCard());
        Date date = dosage.nextDate(treatment);
        // If applying the notify time yields null, the date from nextDate is kept as it is.
        Date dateCheckTime = DateUtils2.applyNotifyTime(date, treatment.getNotify());
        if (dateCheckTime != null) {
            date = dateCheckTime;
        }

        Context context = service.getApplicationContext();
        // The same dosage alarm key always produces the same request code, and that code is also
        // used as the Alarm id further down.
        PendingIntent alarmIntent = service.getAlarmPendingIntent(new Intent(context, NotificationFireService.class).putExtras(bundle), DosageCalculator.getAlarmKey(dosage).hashCode());
        String time = "planInfiniteNotification: " + date.getTime();
        service.alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, date.getTime(), repeatTime, alarmIntent);
        Alarm alarm = new Alarm();
        alarm.setId(DosageCalculator.getAlarmKey(dosage).hashCode());
        alarm.setType(3);
        alarm.setNotificationDate(date);
        alarm.setCard(treatment.getCard());
        alarm.setObjectId(treatment.getId());
        String calledWith = "planInfiniteNotification() called with: treatment = [" + treatment + "], dosage = [" + dosage + "]";
        // Exactly one Alarm is emitted per subscription, after the system alarm has already been
        // registered.
        subscriberProxy.onNext(alarm);
        subscriberProxy.onCompleted();
    }
}
