/*
 * Drives the rate prompt through the settings preference runs_before_show_rate. dueOnTheDashboard
 * writes 0 to that preference and opens a dashboard, which then shows the prompt under its tag.
 * The first test answers the prompt three times this way and each time reads back the counter and
 * any started intent. The second test calls shouldShowRateDialog in a loop to check how often it
 * reports the prompt as due, then calls resetRateCounter and checks that the prompt stays off.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.content.Intent;
import android.os.Looper;
import android.widget.RatingBar;

import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;
import cz.alrenex.androidskeleton.ui.activity.DashboardActivity;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;

import nhvisions.familycare.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rate the app (J40): the app's stored counter decides when the prompt is due, and the dashboard
 * then shows it; a rating opens the app's store page, and a rating or "don't show again" turns
 * the prompt off.
 */
@RunWith(RobolectricTestRunner.class)
public class RateDialogFragmentTest {

    @After
    public void tearDown() throws Exception {
        AppTests.tearDown();
    }

    /**
     * Builds a throwaway activity only to read its preferences field.
     */
    private static AppPreferences preferences() {
        return Robolectric.buildActivity(BaseFragmentActivity.class).setup().get().preferences;
    }

    /** Dashboard openings left before the prompt is due; -1 when it is off. */
    private static int counter() {
        // Reads the settings file in private mode (0) and falls back to 6 when the key is absent.
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).getInt("runs_before_show_rate", 6);
    }

    /** The dashboard opened when the prompt is due (the seventh time), with the prompt it shows. */
    private static RateDialogFragment dueOnTheDashboard(DashboardActivity[] dashboard) {
        // commit() writes synchronously, so the dashboard built next already sees 0.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
                .putInt("runs_before_show_rate", 0).commit();
        dashboard[0] = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The looper is idled so the transaction that shows the prompt has run before the prompt
        // is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (RateDialogFragment) dashboard[0].getSupportFragmentManager().findFragmentByTag(RateDialogFragment.TAG);
    }

    @Test
    public void dashboardShowsThePromptWhenDueARatingOpensTheStoreAndBothAnswersTurnItOff() {
        // A one-element array lets the helper hand back the dashboard it built as well as the
        // prompt it returns.
        DashboardActivity[] dashboard = new DashboardActivity[1];
        RateDialogFragment rate = dueOnTheDashboard(dashboard);
        ((RatingBar) rate.getDialog().findViewById(R.id.rating_bar_rate_app)).setRating(3.5f);
        // The rate button is pressed after the rating bar has been set to 3.5.
        rate.getDialog().findViewById(R.id.btn_rate_rate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dashboard[0].getSupportFragmentManager().findFragmentByTag(RateDialogFragment.TAG));
        Intent store = shadowOf(dashboard[0]).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page is addressed with the market scheme followed by the app's package name.
        assertEquals("market://details?id=nhvisions.familycare", store.getDataString());
        assertEquals(-1, counter()); // off for good

        // dueOnTheDashboard writes 0 again, so the prompt shows even though the counter was -1.
        // This time it is answered with "don't show".
        dueOnTheDashboard(dashboard).getDialog().findViewById(R.id.btn_rate_dont_show).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Answering "don't show" starts no activity.
        assertNull(shadowOf(dashboard[0]).getNextStartedActivity());
        assertEquals(-1, counter());

        // "not now" only closes it
        RateDialogFragment later = dueOnTheDashboard(dashboard);
        assertNotNull(later);
        later.getDialog().findViewById(R.id.btn_rate_not_now).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dashboard[0].getSupportFragmentManager().findFragmentByTag(RateDialogFragment.TAG));
        // The counter reads 6, the same as the fallback for an absent key, not -1, so "not now"
        // leaves the prompt on.
        assertEquals(6, counter());
    }

    @Test
    public void promptIsDueEverySeventhTimeUntilTurnedOff() {
        AppPreferences preferences = preferences();
        List<Boolean> due = new ArrayList<>();
        // Fourteen calls in a row, with no reset between them.
        for (int i = 0; i < 14; i++) {
            due.add(preferences.shouldShowRateDialog());
        }
        for (int i = 0; i < 14; i++) {
            // Only the 7th and 14th calls (indices 6 and 13) are due, so the count starts again
            // after each due call.
            assertEquals(i == 6 || i == 13, due.get(i));
        }
        preferences.resetRateCounter();
        for (int i = 0; i < 8; i++) {
            // After resetRateCounter none of the next eight calls is due, one more than a full
            // cycle of seven.
            assertFalse(preferences.shouldShowRateDialog());
        }
    }
}
