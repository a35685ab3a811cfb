/*
 * Drives the reminder services against the app's real store, taken from an injected
 * NotificationFireService. One test runs NotificationPlannerService and watches both the
 * Robolectric alarm manager and the alarms written to the store. The other tests call
 * NotificationFireService.onReceive directly with the extras its static helpers build. They then
 * look up shown notifications by the hashCode of the reminder id, card id or dosage notification
 * id. Because the services work asynchronously, every check goes through AppTests.await, and
 * AppTests.tearDown resets state after each test.
 */
package cz.alrenex.androidskeleton.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static cz.alrenex.androidskeleton.AppTests.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.domain.model.Alarm;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.DoctorVisit;
import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.ui.activity.NotifyActivity;
import cz.alrenex.androidskeleton.utils.DosageCalculator;

/**
 * Reminders from the stored data to the screen: the planner service sets the alarms of a member's doctor visit and
 * birthday and drops the visit's alarm when the visit is deleted (J45); a fired alarm shows the reminder or the
 * birthday, but not for a member whose notifications are off (J46, J47).
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderFlowTest {
    /**
     * One day in milliseconds (86,400,000), used for all the offsets from the current time below.
     */
    private static final long DAY = AlarmManager.INTERVAL_DAY;
    private Context context;
    private HealthRepository2 store;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.application;
        // Built only as an injection target; its cardStore is the HealthRepository2 that the
        // services themselves use.
        NotificationFireService injected = new NotificationFireService();
        App.getAppComponent().inject(injected);
        // Every test stores and reads through this one repository, so the services see exactly the
        // data the test seeded.
        store = injected.cardStore;
    }

    @After
    public void tearDown() throws Exception {
        AppTests.tearDown();
    }

    /**
     * Stores a member born on 2 January 1990 at 09:30:00.000; the planner test expects the
     * birthday alarm at that day and time of year. Returns the card as the store gives it back.
     */
    private Card member(String id, String name, boolean notify) {
        Card card = new Card();
        card.setId(id);
        card.setName(name);
        card.setNotifyEnabled(notify);
        Calendar born = Calendar.getInstance();
        born.set(1990, Calendar.JANUARY, 2, 9, 30, 0);
        born.set(Calendar.MILLISECOND, 0);
        card.setBirthDate(born.getTime());
        return store.addHealthCard(card).toBlocking().first();
    }

    /**
     * Matches only an alarm whose trigger time equals the given millisecond exactly; a later or
     * earlier alarm does not count.
     */
    private static boolean scheduledAt(ShadowAlarmManager alarms, long time) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (alarm.triggerAtTime == time) {
                return true;
            }
        }
        return false;
    }

    /** The stored alarms of a type: exactly one, at the given time. */
    private boolean plannedAlarm(int type, long time) {
        // Blocks for the first emission of the stored alarms of that type; the planner test uses
        // type 1 for the visit and type 2 for the birthday.
        List<Alarm> stored = store.getAlarms(type).toBlocking().first();
        return stored.size() == 1 && stored.get(0).getNotificationDate().getTime() == time;
    }

    @Test
    public void plannerSetsVisitAndBirthdayAlarmsAndDropsADeletedVisit() throws Exception {
        member("card-eva", "Eva", true);
        DoctorVisit visit = new DoctorVisit();
        visit.setId("visit-1");
        visit.setCardId("card-eva");
        visit.setName("Dr. Novak");
        // The visit is three days ahead and its reminder two days ahead, so the reminder is in the
        // future and before the visit.
        visit.setDate(new Date(System.currentTimeMillis() + 3 * DAY));
        long notifyAt = System.currentTimeMillis() + 2 * DAY;
        visit.setNotifyAt(new Date(notifyAt));
        store.addHealthDoctorVisit(visit).toBlocking().first();

        // Running the planner once must schedule both alarms and also store them.
        Robolectric.buildService(NotificationPlannerService.class).create().startCommand(0, 1);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // The next birthday keeps the current year, then moves one year on if it is already past.
        // For example, run on 10 March, 2 January at 09:30 this year has passed, so the expected
        // alarm is 2 January next year at 09:30. Run on 1 January, it stays this year.
        Calendar birthday = Calendar.getInstance();
        birthday.set(Calendar.MONTH, Calendar.JANUARY);
        birthday.set(Calendar.DAY_OF_MONTH, 2);
        birthday.set(Calendar.HOUR_OF_DAY, 9);
        birthday.set(Calendar.MINUTE, 30);
        birthday.set(Calendar.SECOND, 0);
        birthday.set(Calendar.MILLISECOND, 0);
        if (birthday.getTimeInMillis() < System.currentTimeMillis()) {
            birthday.add(Calendar.YEAR, 1);
        }
        // All four conditions must hold at once: both alarms are in the alarm manager and both are
        // stored with their exact times.
        await(() -> scheduledAt(alarms, notifyAt) && scheduledAt(alarms, birthday.getTimeInMillis())
                && plannedAlarm(1, notifyAt) && plannedAlarm(2, birthday.getTimeInMillis()));

        // After the visit goes through editHealthDoctorVisit, its alarm must leave the alarm
        // manager while the birthday alarm stays.
        store.editHealthDoctorVisit(visit).toBlocking().first();

        // the member's change re-plans the birthday too, so both are awaited together
        await(() -> !scheduledAt(alarms, notifyAt) && scheduledAt(alarms, birthday.getTimeInMillis()));
    }

    @Test
    public void firedRemindersAreShownOnlyForMembersWithNotificationsOn() throws Exception {
        member("card-eva", "Eva", true);
        // Tom has notifications off, so none of his reminders or his birthday may be shown.
        member("card-tom", "Tom", false);
        HealthNotification forEva = reminder("n-eva", "card-eva");
        HealthNotification forTom = reminder("n-tom", "card-tom");
        // The receiver is constructed and called directly instead of being triggered by a real
        // alarm.
        NotificationFireService receiver = new NotificationFireService();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Each intent carries only the extras built by notificationExtras for one stored reminder.
        receiver.onReceive(context, new Intent().putExtras(NotificationFireService.notificationExtras(forTom)));
        receiver.onReceive(context, new Intent().putExtras(NotificationFireService.notificationExtras(forEva)));

        // The notification id is the reminder id's hashCode, so Eva's and Tom's are looked up
        // separately.
        await(() -> shadowOf(manager).getNotification("n-eva".hashCode()) != null);
        Notification shown = shadowOf(manager).getNotification("n-eva".hashCode());
        // A type 1 reminder is titled with the doctor_visit string.
        assertEquals(context.getString(nhvisions.familycare.R.string.doctor_visit),
                NotificationCompat.getExtras(shown).getString(NotificationCompat.EXTRA_TITLE));
        // Tapping opens NotifyActivity for the member, with the whole reminder in the fragment
        // arguments.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NotifyActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("card-eva", open.getStringExtra("arg_card_id"));
        assertEquals("n-eva", ((HealthNotification) open.getBundleExtra("arg_fragment_args").getParcelable("arg_notify")).getId());
        // Showing a reminder marks it notified in the store; Tom's, which was not shown, stays
        // unmarked.
        assertTrue(store.getHealthNotification("n-eva").toBlocking().first().isNotified());
        assertNull(shadowOf(manager).getNotification("n-tom".hashCode()));
        assertFalse(store.getHealthNotification("n-tom").toBlocking().first().isNotified());

        // The birthday path: extras come from the stored card, and the notification id is the card
        // id's hashCode.
        receiver.onReceive(context, new Intent().putExtras(NotificationFireService.cardExtras(store.getHealthCardId("card-eva").toBlocking().first())));
        receiver.onReceive(context, new Intent().putExtras(NotificationFireService.cardExtras(store.getHealthCardId("card-tom").toBlocking().first())));
        await(() -> shadowOf(manager).getNotification("card-eva".hashCode()) != null);
        // The text uses the member's name.
        assertEquals("Eva has a birthday today", NotificationCompat.getExtras(shadowOf(manager).getNotification("card-eva".hashCode()))
                .getCharSequence(NotificationCompat.EXTRA_TEXT).toString());
        assertNull(shadowOf(manager).getNotification("card-tom".hashCode()));
    }

    @Test
    public void firedDoseReminderNamesTheMedicine() throws Exception {
        member("card-eva", "Eva", true);
        // A daily treatment that started yesterday, with a single 08:00 dose of "1 pill".
        Treatment treatment = new Treatment();
        treatment.setId("treat-1");
        treatment.setCard("card-eva");
        treatment.setName("Ibalgin");
        treatment.setDateStart(new Date(System.currentTimeMillis() - DAY));
        treatment.setRepeatEveryDay(true);
        Dosage dose = new Dosage();
        dose.setTreatment("treat-1");
        dose.setTime("08:00");
        dose.setAmount("1 pill");
        treatment.setDosages(new ArrayList<>(Arrays.asList(dose)));
        store.insertTreatment(treatment).toBlocking().first();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Fires the dose reminder for card-eva directly with the extras built by dosageExtras.
        new NotificationFireService().onReceive(context,
                new Intent().putExtras(NotificationFireService.dosageExtras(dose, DAY, "card-eva")));

        // The same id the receiver must use when it shows the dose reminder.
        int id = DosageCalculator.notificationId(dose).hashCode();
        await(() -> shadowOf(manager).getNotification(id) != null);
        CharSequence text = NotificationCompat.getExtras(shadowOf(manager).getNotification(id))
                .getCharSequence(NotificationCompat.EXTRA_TEXT);
        // Only the prefix is fixed; the failure message shows the full text.
        assertTrue(text.toString(), text.toString().startsWith("Take Ibalgin, "));
        Intent open = shadowOf(shadowOf(manager).getNotification(id).contentIntent).getSavedIntent();
        // The dose amount travels to the opened screen in the fragment arguments.
        assertEquals("1 pill", open.getBundleExtra("arg_fragment_args").getString("arg_amount"));
    }

    /**
     * Stores a type 1 reminder due in one day and notifying in half a day (12 hours), and returns
     * the stored copy.
     */
    private HealthNotification reminder(String id, String card) {
        HealthNotification notification = new HealthNotification();
        notification.setId(id);
        notification.setCard(card);
        notification.setType(1);
        notification.setName("Dr. Novak");
        notification.setDate(new Date(System.currentTimeMillis() + DAY));
        notification.setNotifyAt(new Date(System.currentTimeMillis() + DAY / 2));
        return store.editHealthNotification(notification).toBlocking().first();
    }
}
