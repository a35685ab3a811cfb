/*
 * Runs the notification planner's plan steps one at a time and checks both the Alarm each step
 * emits and what it registers with the AlarmManager. Each step is an Observable.OnSubscribe, and
 * emitted subscribes to it on the test thread. The shadow AlarmManager records the scheduled
 * alarm, and firedIntent reads back the PendingIntent's saved Intent. The service is only built
 * and is given its alarmManager by hand, so every step in a test shares that one manager and its
 * recorded alarms.
 */
package cz.alrenex.androidskeleton.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import cz.alrenex.androidskeleton.domain.model.Alarm;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.utils.DosageCalculator;
import rx.Observable;
import rx.observers.TestSubscriber;

/**
 * The alarms NotificationPlannerService plans (J45): time, id and extras of a birthday, a doctor visit and a
 * treatment's dosages, and which of them are dropped. The service is not created, so no App component is needed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlarmPlanningTest {
    /**
     * One day in milliseconds; it is used for offsets from now and to compare repeat intervals.
     */
    private static final long DAY = AlarmManager.INTERVAL_DAY;
    private NotificationPlannerService service;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        // get() without create() skips onCreate, so the field is set here to the real system
        // service, whose shadow records every alarm.
        service = Robolectric.buildService(NotificationPlannerService.class).get();
        service.alarmManager = (AlarmManager) service.getSystemService(Context.ALARM_SERVICE);
        alarms = shadowOf(service.alarmManager);
    }

    /** What a planning step emits; each one completes, so the alarms of a list can be collected. */
    private static <T> List<T> emitted(Observable.OnSubscribe<T> planning) {
        // assertCompleted right after subscribe requires the step to finish on this thread;
        // getOnNextEvents then lists every Alarm it emitted, in order.
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        Observable.create(planning).subscribe(subscriber);
        subscriber.assertCompleted();
        return subscriber.getOnNextEvents();
    }

    private Intent firedIntent(ShadowAlarmManager.ScheduledAlarm alarm) {
        // Every planned alarm must fire this action at NotificationFireService; the Intent is
        // returned so each test can check its extras.
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("nhvisions.familycare.NOTIFICATION", intent.getAction());
        assertEquals(NotificationFireService.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void birthdayIsPlannedForTheNextAnniversaryUnderTheCardHash() {
        Calendar born = Calendar.getInstance();
        born.set(1990, Calendar.JANUARY, 2, 9, 30, 0);
        born.set(Calendar.MILLISECOND, 0);
        Card card = new Card();
        card.setId("card-eva");
        card.setBirthDate(born.getTime());

        List<Alarm> planned = emitted(new BirthdayPlanAction(service, card));

        // Builds the expected next anniversary: January 2 at 09:30 of this year, or of next year
        // if that moment has passed. For example, a run on March 5 expects January 2 of next year,
        // and a run on January 1 expects the next day.
        Calendar next = Calendar.getInstance();
        next.set(Calendar.MONTH, Calendar.JANUARY);
        next.set(Calendar.DAY_OF_MONTH, 2);
        next.set(Calendar.HOUR_OF_DAY, 9);
        next.set(Calendar.MINUTE, 30);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        if (next.getTimeInMillis() < System.currentTimeMillis()) {
            next.add(Calendar.YEAR, 1);
        }
        assertEquals(1, planned.size());
        Alarm alarm = planned.get(0);
        // The alarm id is the card id's hash, the same key a later cancel would use.
        assertEquals("card-eva".hashCode(), alarm.getId());
        assertEquals(2, alarm.getType());
        assertEquals("card-eva", alarm.getObjectId());
        assertEquals(next.getTime(), alarm.getNotificationDate());
        ShadowAlarmManager.ScheduledAlarm scheduled = alarms.getNextScheduledAlarm();
        assertEquals(next.getTimeInMillis(), scheduled.triggerAtTime);
        Intent intent = firedIntent(scheduled);
        assertEquals(2, intent.getIntExtra("extra_type", -1));
        assertEquals("card-eva", intent.getStringExtra("extra_card"));

        // a member without a birth date (or a zero one) gets no birthday alarm
        Card noDate = new Card();
        // Both a missing birth date and the zero date count as none.
        assertFalse(NotificationPlannerService.hasBirthDate(noDate));
        noDate.setBirthDate(new Date(0L));
        assertFalse(NotificationPlannerService.hasBirthDate(noDate));
        assertTrue(NotificationPlannerService.hasBirthDate(card));
    }

    @Test
    public void doctorVisitIsPlannedAtItsNotifyTimeAndAPastOneIsDropped() {
        HealthNotification visit = new HealthNotification();
        visit.setId("visit-7");
        visit.setCard("card-eva");
        visit.setType(1);
        // Two days ahead, so the visit lies in the future and is planned.
        Date notifyAt = new Date(System.currentTimeMillis() + 2 * DAY);
        visit.setNotifyAt(notifyAt);

        List<Alarm> planned = emitted(new PlanHealthAlarmAction(service, visit));

        assertEquals(1, planned.size());
        assertEquals("visit-7".hashCode(), planned.get(0).getId());
        assertEquals(1, planned.get(0).getType());
        assertEquals(notifyAt, planned.get(0).getNotificationDate());
        ShadowAlarmManager.ScheduledAlarm scheduled = alarms.getNextScheduledAlarm();
        assertEquals(notifyAt.getTime(), scheduled.triggerAtTime);
        // The PendingIntent's request code equals the alarm id, which is what lets
        // DisableAlarmAction cancel this same intent.
        assertEquals("visit-7".hashCode(), shadowOf(scheduled.operation).getRequestCode());
        Intent intent = firedIntent(scheduled);
        assertEquals(1, intent.getIntExtra("extra_type", -1));
        assertEquals("visit-7", intent.getStringExtra("extra_notification"));
        assertEquals("card-eva", intent.getStringExtra("extra_card"));

        // deleting the visit disables its alarm: the pending intent with the same id is cancelled
        emitted(new DisableAlarmAction(service, planned.get(0)));
        // After the cancel, the shadow has no alarm left.
        assertNull(alarms.getNextScheduledAlarm());

        HealthNotification past = new HealthNotification();
        past.setId("visit-old");
        past.setCard("card-eva");
        past.setNotifyAt(new Date(System.currentTimeMillis() - DAY));
        // A past notify time still completes the step, but it emits nothing and schedules nothing.
        assertTrue(emitted(new PlanHealthAlarmAction(service, past)).isEmpty());
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void dosagesRepeatAtTheirTimeEveryXDaysOrWeekly() {
        Treatment treatment = new Treatment();
        treatment.setId("treat-1");
        treatment.setCard("card-eva");
        // Started three days ago and repeating every third day.
        treatment.setDateStart(new Date(System.currentTimeMillis() - 3 * DAY));
        treatment.setRepeatEveryXDay(3);
        Dosage morning = new Dosage();
        morning.setTreatment("treat-1");
        morning.setTime("08:15");
        morning.setAmount("2 pills");
        treatment.setDosages(Arrays.asList(morning));

        List<Alarm> planned = emitted(new AlarmCreationOnSubscribe(service, treatment, morning));

        assertEquals(1, planned.size());
        Alarm alarm = planned.get(0);
        assertEquals(DosageCalculator.getAlarmKey(morning).hashCode(), alarm.getId());
        assertEquals(3, alarm.getType());
        assertEquals("treat-1", alarm.getObjectId());
        Calendar at = Calendar.getInstance();
        at.setTime(alarm.getNotificationDate());
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(15, at.get(Calendar.MINUTE));
        // Whatever the cycle gives, the first firing must not lie in the past.
        assertTrue(at.getTimeInMillis() >= System.currentTimeMillis());
        ShadowAlarmManager.ScheduledAlarm scheduled = alarms.getNextScheduledAlarm();
        // A repeating wakeup alarm whose interval is the treatment's repeat period, here 3 days.
        assertEquals(AlarmManager.RTC_WAKEUP, scheduled.type);
        assertEquals(at.getTimeInMillis(), scheduled.triggerAtTime);
        assertEquals(3 * DAY, scheduled.interval);
        assertEquals(alarm.getId(), shadowOf(scheduled.operation).getRequestCode());
        Intent intent = firedIntent(scheduled);
        assertEquals(DosageCalculator.notificationId(morning), intent.getStringExtra("extra_notification"));
        assertEquals(8, intent.getIntExtra("extra_type", -1));
        assertEquals("treat-1", intent.getStringExtra("arg_treatment"));
        // The time of day in minutes: "08:15" gives 8 × 60 + 15 = 495.
        assertEquals(495, intent.getIntExtra("arg_time", -1));
        assertEquals("2 pills", intent.getStringExtra("arg_amount"));

        // on chosen weekdays the dose repeats weekly
        treatment.setRepeatEveryXDay(0);
        treatment.setRepeatDaysInWeekCount("1");
        emitted(new AlarmCreationOnSubscribe(service, treatment, morning));
        // Planning the same dosage again replaces the earlier alarm, so the next scheduled alarm
        // is the weekly one.
        assertEquals(7 * DAY, alarms.getNextScheduledAlarm().interval);
    }

    @Test
    public void everyXDaysDoseKeepsToTheCycleOfTheStartDay() {
        // every 3 days from 4 days ago: the cycle days are 4 days ago, yesterday and the day after tomorrow
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, -4);
        Treatment treatment = new Treatment();
        treatment.setId("treat-2");
        treatment.setCard("card-eva");
        treatment.setDateStart(start.getTime());
        treatment.setRepeatEveryXDay(3);
        Dosage morning = new Dosage();
        morning.setTreatment("treat-2");
        morning.setTime("08:15");
        morning.setAmount("1 pill");

        List<Alarm> planned = emitted(new AlarmCreationOnSubscribe(service, treatment, morning));

        // The expected date is two days from today at exactly 08:15:00.000. It is two days and not
        // yesterday because yesterday's cycle day has passed, and it holds whether or not 08:15
        // today has passed.
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DAY_OF_MONTH, 2);
        expected.set(Calendar.HOUR_OF_DAY, 8);
        expected.set(Calendar.MINUTE, 15);
        expected.set(Calendar.SECOND, 0);
        expected.set(Calendar.MILLISECOND, 0);
        assertEquals(expected.getTime(), planned.get(0).getNotificationDate());
        assertEquals(expected.getTimeInMillis(), alarms.getNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void dailyDoseEndsAtTheExpiryButAnOpenEndedOneGoesOn() {
        Treatment treatment = new Treatment();
        treatment.setId("treat-3");
        treatment.setCard("card-eva");
        // A daily dose that started ten days ago and expired yesterday.
        treatment.setDateStart(new Date(System.currentTimeMillis() - 10 * DAY));
        treatment.setDateExpire(new Date(System.currentTimeMillis() - DAY));
        treatment.setRepeatEveryDay(true);
        Dosage morning = new Dosage();
        morning.setTreatment("treat-3");
        morning.setTime("08:15");
        morning.setAmount("1 pill");

        // Past the expiry there is no next date, so nothing would be planned.
        assertNull(morning.nextDate(treatment));

        // a stored treatment without an end date is read back with a zero expiry date
        treatment.setDateExpire(new Date(0L));
        // Taken before planning, so the planned date may not be earlier than this moment.
        long now = System.currentTimeMillis();
        List<Alarm> planned = emitted(new AlarmCreationOnSubscribe(service, treatment, morning));
        assertEquals(1, planned.size());
        assertTrue(planned.get(0).getNotificationDate().getTime() >= now);
    }
}
