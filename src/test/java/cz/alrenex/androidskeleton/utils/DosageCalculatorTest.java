/*
 * Builds treatments in memory and checks several pieces of reminder logic. DosageCalculator is
 * checked for its reminder list, next-dose lookup, alarm keys and notification ids. DateUtils2 is
 * checked for notify-time arithmetic and search-text normalizing, and GroupingFunction with
 * NotificationGrouper for grouping reminders by day. Dates are built and read back through
 * Calendar in the default time zone. The notify settings used here are 0 at the dose, 2 fifteen
 * minutes before, 3 thirty minutes before and 4 one hour before.
 */
package cz.alrenex.androidskeleton.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.files.GroupingFunction;
import cz.alrenex.androidskeleton.files.NotificationGrouper;
import rx.Observable;

/**
 * Dose reminders of a treatment (J13-J15, J45, J46, J06): the reminders of a treatment with an end date for each
 * regularity, the notify setting, the dose due next, alarm keys, and the agenda's grouping by day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DosageCalculatorTest {

    /**
     * The month is the zero-based Calendar constant; clear() resets milliseconds and all other
     * fields, so two calls with the same arguments give equal Dates, which the assertEquals checks
     * rely on.
     */
    private static Date at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute, 0);
        return calendar.getTime();
    }

    /**
     * Amount "1" and treatment "t1" match the treatment helper; day is the week-day index used
     * with picked days, where 0 falls on the Monday dates below.
     */
    private static Dosage dosage(String time, int day) {
        Dosage dosage = new Dosage();
        dosage.setTime(time);
        dosage.setAmount("1");
        dosage.setDay(day);
        dosage.setTreatment("t1");
        return dosage;
    }

    /**
     * Id "t1", card "c1", name and type 2 are what the reminders are expected to carry back; the
     * dosages go into a resizable ArrayList rather than the fixed-size Arrays.asList view.
     */
    private static Treatment treatment(Date start, Date expire, int notify, Dosage... dosages) {
        Treatment treatment = new Treatment();
        treatment.setId("t1");
        treatment.setCard("c1");
        treatment.setName("Ibalgin");
        treatment.setTreatmentType(2);
        treatment.setDateStart(start);
        treatment.setDateExpire(expire);
        treatment.setNotify(notify);
        treatment.setDosages(new ArrayList<>(Arrays.asList(dosages)));
        return treatment;
    }

    /**
     * Reads one Calendar field of a date in the default time zone.
     */
    private static int field(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }

    @Test
    public void everyDayGivesOneReminderPerDoseUntilTheEnd() {
        // Monday 2030-03-04 10:00 to Wednesday 2030-03-06 23:59, doses at 08:00 and 20:00, 30 minutes ahead
        Treatment treatment = treatment(at(2030, Calendar.MARCH, 4, 10, 0), at(2030, Calendar.MARCH, 6, 23, 59), 3,
                dosage("20:00", 0), dosage("08:00", 0));
        treatment.setRepeatEveryDay(true);

        List<HealthNotification> reminders = DosageCalculator.createNotifications(treatment);

        // the 08:00 dose of the first day lies before the start
        List<Date> expected = Arrays.asList(at(2030, Calendar.MARCH, 4, 20, 0), at(2030, Calendar.MARCH, 5, 8, 0),
                at(2030, Calendar.MARCH, 5, 20, 0), at(2030, Calendar.MARCH, 6, 8, 0), at(2030, Calendar.MARCH, 6, 20, 0));
        // Three days with two doses each make 6, less the 08:00 dose on the 4th before the 10:00
        // start, leaving 5; they come back ordered by date although the evening dosage was given
        // first.
        assertEquals(expected.size(), reminders.size());
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < expected.size(); i++) {
            HealthNotification reminder = reminders.get(i);
            assertEquals(expected.get(i), reminder.getDate());
            // Notify setting 3 puts each reminder 30 minutes before its dose.
            assertEquals(new Date(expected.get(i).getTime() - TimeUnit.MINUTES.toMillis(30)), reminder.getNotifyAt());
            assertEquals(0, reminder.getType());
            // Type 0 for a dose reminder; the detailed type repeats the treatment type 2.
            assertEquals(2, reminder.getDetailedType());
            assertEquals("t1", reminder.getTreatment());
            assertEquals("c1", reminder.getCard());
            assertEquals("Ibalgin", reminder.getName());
            ids.add(reminder.getId());
        }
        // Every reminder id is distinct.
        assertEquals(expected.size(), ids.size());
    }

    @Test
    public void pickedDaysAndIntervalFollowTheirDays() {
        // Monday 2030-03-04 to Sunday 2030-03-17: Mondays (day 0) and Wednesdays (day 2) at 09:30
        Treatment picked = treatment(at(2030, Calendar.MARCH, 4, 0, 0), at(2030, Calendar.MARCH, 17, 23, 0), 0,
                dosage("09:30", 0), dosage("09:30", 2));
        // The week days use the same "0, 2" format that buildTreatment writes.
        picked.setRepeatDaysInWeekCount("0, 2");
        List<HealthNotification> weekly = DosageCalculator.createNotifications(picked);
        // Two weeks of Mondays and Wednesdays give 4, not 8, so each dosage fires only on its own
        // day index.
        assertEquals(4, weekly.size());
        int[] days = {Calendar.MONDAY, Calendar.WEDNESDAY, Calendar.MONDAY, Calendar.WEDNESDAY};
        int[] dates = {4, 6, 11, 13};
        for (int i = 0; i < 4; i++) {
            Date date = weekly.get(i).getDate();
            assertEquals(days[i], field(date, Calendar.DAY_OF_WEEK));
            assertEquals(dates[i], field(date, Calendar.DAY_OF_MONTH));
            assertEquals(9, field(date, Calendar.HOUR_OF_DAY));
            assertEquals(30, field(date, Calendar.MINUTE));
            // notify setting 0: the reminder comes at the dose
            assertEquals(date, weekly.get(i).getNotifyAt());
        }

        // every 3 days from 2030-03-04 08:00 (after the 07:00 dose) to 2030-03-14: 7th, 10th, 13th
        Treatment interval = treatment(at(2030, Calendar.MARCH, 4, 8, 0), at(2030, Calendar.MARCH, 14, 12, 0), 4,
                dosage("07:00", 0));
        interval.setRepeatEveryXDay(3);
        List<HealthNotification> everyThird = DosageCalculator.createNotifications(interval);
        // The interval counts from the 4th: that day's 07:00 dose lies before the 08:00 start,
        // then come the 7th, 10th and 13th, while the 16th is past the end on the 14th.
        assertEquals(3, everyThird.size());
        assertEquals(at(2030, Calendar.MARCH, 7, 7, 0), everyThird.get(0).getDate());
        assertEquals(at(2030, Calendar.MARCH, 10, 7, 0), everyThird.get(1).getDate());
        assertEquals(at(2030, Calendar.MARCH, 13, 7, 0), everyThird.get(2).getDate());
        // notify setting 4: one hour ahead
        assertEquals(at(2030, Calendar.MARCH, 13, 6, 0), everyThird.get(2).getNotifyAt());
    }

    @Test
    public void treatmentWithoutEndRepeatsOnAlarmsOfItsNextDose() {
        Dosage morning = dosage("08:00", 0);
        Dosage evening = dosage("20:00", 0);
        Treatment treatment = treatment(at(2030, Calendar.MARCH, 1, 0, 0), null, 2, morning, evening);
        treatment.setRepeatEveryDay(true);

        // With no end date the list is empty; such a treatment is followed instead through the
        // next dose and its alarm.
        assertTrue(DosageCalculator.createNotifications(treatment).isEmpty());

        // at noon the evening dose is next, after the evening dose the next morning's
        assertSame(evening, DosageCalculator.findDosage(treatment.getDosages(), at(2030, Calendar.MARCH, 5, 12, 0), treatment));
        assertSame(morning, DosageCalculator.findDosage(treatment.getDosages(), at(2030, Calendar.MARCH, 5, 21, 0), treatment));
        // An empty dosage list gives no next dose, so null comes back.
        assertNull(DosageCalculator.findDosage(new ArrayList<Dosage>(), new Date(), treatment));

        // one alarm per dosage, found again under the same key when it is planned anew or cancelled
        assertEquals(DosageCalculator.getAlarmKey(morning), DosageCalculator.getAlarmKey(dosage("08:00", 0)));
        assertEquals(DosageCalculator.getAlarmKey(morning), DosageCalculator.getKey(morning));
        assertTrue(!DosageCalculator.getAlarmKey(morning).equals(DosageCalculator.getAlarmKey(evening)));
        // Different doses also get different notification ids.
        assertTrue(!DosageCalculator.notificationId(morning).equals(DosageCalculator.notificationId(evening)));

        // the alarm of a dose 15 minutes ahead (setting 2); at the time of the dose (0) the alarm keeps its date
        Date dose = morning.nextDate(treatment, at(2030, Calendar.MARCH, 5, 6, 0));
        // Setting 2 subtracts 15 minutes: 08:00 becomes 07:45.
        assertEquals(at(2030, Calendar.MARCH, 5, 7, 45), DateUtils2.applyNotifyTime(dose, treatment.getNotify()));
        assertEquals(at(2030, Calendar.MARCH, 5, 7, 45), DateUtils2.notifyDate(dose, treatment.getNotify()));
        // For setting 0, applyNotifyTime gives null, while notifyDate falls back to the dose time
        // itself.
        assertNull(DateUtils2.applyNotifyTime(dose, 0));
        assertEquals(dose, DateUtils2.notifyDate(dose, 0));
    }

    @Test
    public void agendaGroupsRemindersByDayInOrder() {
        Treatment treatment = treatment(at(2030, Calendar.MARCH, 4, 0, 0), at(2030, Calendar.MARCH, 5, 23, 0), 0,
                dosage("20:00", 0), dosage("08:00", 0));
        treatment.setRepeatEveryDay(true);
        // The copy lets the list be reversed without touching what the calculator returned.
        List<HealthNotification> reminders = new ArrayList<>(DosageCalculator.createNotifications(treatment));
        // stored reminders arrive in any order
        java.util.Collections.reverse(reminders);

        // The grouping function is applied to a one-item Observable and read synchronously.
        Map<Date, List<HealthNotification>> days = Observable.just(reminders)
                .map(new GroupingFunction(new NotificationGrouper())).toBlocking().first();

        // Keys are midnight of each day in ascending order even though the input was reversed, and
        // within a day 08:00 comes before 20:00.
        assertEquals(Arrays.asList(at(2030, Calendar.MARCH, 4, 0, 0), at(2030, Calendar.MARCH, 5, 0, 0)),
                new ArrayList<>(days.keySet()));
        List<HealthNotification> fifth = days.get(at(2030, Calendar.MARCH, 5, 0, 0));
        assertEquals(at(2030, Calendar.MARCH, 5, 8, 0), fifth.get(0).getDate());
        assertEquals(at(2030, Calendar.MARCH, 5, 20, 0), fifth.get(1).getDate());
    }

    @Test
    public void searchTextIgnoresCaseAndAccents() {
        // Lowercases and strips diacritics, so "Č" becomes "c" and "Ř" becomes "r"; null passes
        // through as null.
        assertEquals("ockovani proti chripce", DateUtils2.normalize("Očkování proti CHŘIPCE"));
        assertNull(DateUtils2.normalize(null));
    }
}
