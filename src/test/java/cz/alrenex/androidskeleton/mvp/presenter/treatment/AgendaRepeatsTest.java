/*
 * Drives NotificationPresenter's agenda helpers directly. NotificationFactory expands one
 * next-dose notification of a treatment into its repeats, ListAppender joins them with the stored
 * reminders, and DosageListMapper groups the joined list into days. The repeats carry the
 * treatment's card, id and name. The day map is expected in date order, so its keys are read by
 * position.
 */
package cz.alrenex.androidskeleton.mvp.presenter.treatment;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.files.NotificationGrouper;

/**
 * The agenda's steps in NotificationPresenter: a treatment's next dose expanded into its repeats
 * over 30 days, appended to the stored reminders, and grouped by day for the view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AgendaRepeatsTest {

    /**
     * Calendar.clear zeroes the seconds and milliseconds, and set is lenient by default, so a day
     * past the month's end rolls over into the next month.
     */
    private static Date at(int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2026, Calendar.JANUARY, day, hour, 0);
        return calendar.getTime();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyThirdDayTreatmentFillsThirtyDaysBesideTheStoredReminders() {
        NotificationPresenter presenter = new NotificationPresenter();
        // The grouping step uses this repository through the presenter; the second test never
        // groups and leaves it unset.
        presenter.notificationRepository = new NotificationGrouper();
        Treatment treatment = new Treatment();
        treatment.setId("t1");
        treatment.setCard("c1");
        treatment.setName("Ibalgin");
        treatment.setRepeatEveryXDay(3);
        HealthNotification nextDose = new HealthNotification();
        nextDose.setDate(at(10, 8));

        // A dose every 3 days from day 10 within 30 days gives days 10, 13, ..., 37, and 37 is 10
        // + 3 × 9, so 10 notifications.
        List<HealthNotification> repeats = new NotificationFactory(presenter, treatment).call(nextDose)
                .toList().toBlocking().single();
        HealthNotification visit = new HealthNotification();
        visit.setDate(at(10, 14));
        List<HealthNotification> stored = new ArrayList<>();
        stored.add(visit);
        List<HealthNotification> all = (List<HealthNotification>) ListAppender.getInstance().call(stored, repeats);
        Map<Date, List<HealthNotification>> days = (Map<Date, List<HealthNotification>>) new DosageListMapper(presenter)
                .call(all).toBlocking().single();

        assertEquals(10, repeats.size());
        for (HealthNotification repeat : repeats) {
            assertEquals("c1", repeat.getCard());
            assertEquals("t1", repeat.getTreatment());
            assertEquals("Ibalgin", repeat.getName());
        }
        // The stored visit at 14:00 on day 10 shares the first dose's day, so the map still has 10
        // keys, each a day at midnight, and day 10 holds two entries.
        assertEquals(10, days.size());
        List<Date> dayKeys = new ArrayList<>(days.keySet());
        assertEquals(at(10, 0), dayKeys.get(0));
        assertEquals(at(13, 0), dayKeys.get(1));
        assertEquals(at(37, 0), dayKeys.get(9));
        List<HealthNotification> firstDay = days.get(at(10, 0));
        assertEquals(2, firstDay.size());
        assertEquals(at(10, 8), firstDay.get(0).getDate());
        assertEquals(visit, firstDay.get(1));
        assertEquals(at(37, 8), days.get(at(37, 0)).get(0).getDate());
    }

    @Test
    public void treatmentRepeatingLessOftenThanThirtyDaysStillShowsItsNextDose() {
        NotificationPresenter presenter = new NotificationPresenter();
        Treatment treatment = new Treatment();
        treatment.setId("t2");
        treatment.setCard("c1");
        // A 45-day interval exceeds the 30-day window, yet the next dose itself is still emitted,
        // giving one notification at its own time.
        treatment.setRepeatEveryXDay(45);
        HealthNotification nextDose = new HealthNotification();
        nextDose.setDate(at(10, 8));

        List<HealthNotification> repeats = new NotificationFactory(presenter, treatment).call(nextDose)
                .toList().toBlocking().single();

        assertEquals(1, repeats.size());
        assertEquals(at(10, 8), repeats.get(0).getDate());
        assertEquals("t2", repeats.get(0).getTreatment());
    }
}
