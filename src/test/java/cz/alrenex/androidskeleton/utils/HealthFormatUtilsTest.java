/*
 * Checks the text helpers of HealthFormatUtils under Robolectric against the app's own strings and
 * colours. padTime is checked on plain strings. healingCountText must return a Spanned whose
 * styled part is exactly the number. recordDueText must return a single-coloured Spanned and
 * report its flag through a one-element array. notificationMessage must pick a string template by
 * the reminder's type and the distance of its date.
 */
package cz.alrenex.androidskeleton.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;

import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.domain.model.Record;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;

import nhvisions.familycare.R;

/**
 * What the records, family and agenda screens print (J07, J11, J06): dosage times, the count of
 * current treatments, how soon a record is due (red within a day, grey later) and the agenda line
 * of a reminder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HealthFormatUtilsTest {

    /**
     * Robolectric's application context, against which every R.string and R.color in the
     * assertions is resolved.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void englishLocale() {
        // Runs before each test, so the DateFormat instances built in the agenda test and the
        // expected wording such as "In 3 hours" are compared under one known locale rather than
        // the machine's.
        Locale.setDefault(Locale.US);
    }

    /**
     * The cast fails if a helper returns a plain String, and the length check fails on a text with
     * no colour or with two, so a match is never taken from an arbitrary span.
     */
    private static int colourOf(CharSequence text) {
        ForegroundColorSpan[] spans = ((Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        return spans[0].getForegroundColor();
    }

    @Test
    public void dosageTimesAndTreatmentCountsArePrintedInFull() {
        // A single-digit hour or minute gains a leading zero ("9:5" gives "09:05"), a padded time
        // comes back unchanged, and text that is not a time passes through as is.
        assertEquals("09:05", HealthFormatUtils.padTime("9:5"));
        assertEquals("12:30", HealthFormatUtils.padTime("12:30"));
        assertEquals("noon", HealthFormatUtils.padTime("noon"));

        CharSequence count = HealthFormatUtils.healingCountText(context, 12);
        // The count text is the resource string, one space, then the number.
        assertEquals(context.getString(R.string.actual_healing_with_delimiter) + " 12", count.toString());
        TextAppearanceSpan[] number = ((Spanned) count).getSpans(0, count.length(), TextAppearanceSpan.class);
        assertEquals(1, number.length);
        // Slicing the text between the span's start and end shows that the style covers exactly
        // "12" and not the label.
        assertEquals("12", count.subSequence(((Spanned) count).getSpanStart(number[0]), ((Spanned) count).getSpanEnd(number[0])).toString());
    }

    @Test
    public void recordsDueWithinADayAreRedAndLaterOnesGrey() {
        Record soon = new Record();
        // The five extra minutes keep the remaining time above three hours while the test runs, so
        // the wording stays "In 3 hours".
        soon.setDate(new Date(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(3 * 60 + 5)));
        // The flag starts true, so the assertFalse below proves that the call wrote false rather
        // than leaving it alone.
        boolean[] isDue = {true};
        CharSequence soonText = HealthFormatUtils.recordDueText(context, soon, isDue);
        assertFalse(isDue[0]);
        assertEquals(ContextCompat.getColor(context, R.color.base_red_color), colourOf(soonText));
        assertEquals("In 3 hours", soonText.toString());

        Record later = new Record();
        later.setDate(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(10)));
        // The same array still holds false from the call above, so the assertTrue shows that a
        // date ten days away sets the flag.
        CharSequence laterText = HealthFormatUtils.recordDueText(context, later, isDue);
        assertTrue(isDue[0]);
        assertEquals(ContextCompat.getColor(context, R.color.text_color_primary_70_alpha), colourOf(laterText));

        Record missed = new Record();
        missed.setDate(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)));
        // A record two days overdue is red like one due soon, and it clears the flag that the
        // previous call set to true.
        assertEquals(ContextCompat.getColor(context, R.color.base_red_color),
                colourOf(HealthFormatUtils.recordDueText(context, missed, isDue)));
        assertFalse(isDue[0]);
    }

    @Test
    public void agendaLineShowsOnlyTheTimeForToday() {
        HealthNotification visit = new HealthNotification();
        visit.setType(1);
        visit.setName("MUDr. Novák");
        // "today" as the framework's clock sees it
        Date today = new Date(ShadowSystem.currentTimeMillis());
        visit.setDate(today);
        // The expected time uses the default-locale short time format, because a reminder dated
        // today shows only its time.
        String time = DateFormat.getTimeInstance(DateFormat.SHORT).format(today);
        assertEquals(context.getString(R.string.planned_visit, "MUDr. Novák", time),
                HealthFormatUtils.notificationMessage(context, visit).toString());

        HealthNotification medicine = new HealthNotification();
        medicine.setType(0);
        medicine.setName("Ibalgin");
        Date nextWeek = new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(7));
        medicine.setDate(nextWeek);
        // A date a week away gives the short date and time, filled into the take_medicine template
        // for type 0.
        String dateAndTime = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(nextWeek);
        assertEquals(context.getString(R.string.take_medicine, "Ibalgin", dateAndTime),
                HealthFormatUtils.notificationMessage(context, medicine).toString());

        HealthNotification other = new HealthNotification();
        other.setType(7);
        other.setName("Kontrola");
        other.setDate(nextWeek);
        // Type 7 has no template, so the line is the bare name.
        assertEquals("Kontrola", HealthFormatUtils.notificationMessage(context, other).toString());
    }
}
