package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.os.Looper;
import android.widget.RatingBar;

import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;

import nhvisions.familycare.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rate the app (J40): the prompt reports the stars or "don't show again" to its host, and the
 * app's stored counter decides when the prompt is due. No screen of the app shows the prompt yet,
 * so a host screen of the test's own receives what it reports.
 */
@RunWith(RobolectricTestRunner.class)
public class RateDialogFragmentTest {

    /** An app screen that hosts the prompt, as its javadoc asks. */
    public static class RatingHost extends BaseFragmentActivity implements RateDialogFragment.RateListener {
        final List<String> reports = new ArrayList<>();

        @Override
        public void onRated(int stars) {
            reports.add("rated " + stars);
        }

        @Override
        public void onDontShow() {
            reports.add("dont show");
        }
    }

    @After
    public void tearDown() throws Exception {
        AppTests.tearDown();
    }

    private static RateDialogFragment show(RatingHost host) {
        RateDialogFragment dialog = new RateDialogFragment();
        dialog.show(host.getSupportFragmentManager(), RateDialogFragment.TAG);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void promptReportsTheWholeStarsOrDontShowAndCloses() {
        RatingHost host = Robolectric.buildActivity(RatingHost.class).setup().get();

        RateDialogFragment rate = show(host);
        ((RatingBar) rate.getDialog().findViewById(R.id.rating_bar_rate_app)).setRating(3.5f);
        rate.getDialog().findViewById(R.id.btn_rate_rate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.getSupportFragmentManager().findFragmentByTag(RateDialogFragment.TAG));

        show(host).getDialog().findViewById(R.id.btn_rate_dont_show).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        show(host).getDialog().findViewById(R.id.btn_rate_not_now).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.getSupportFragmentManager().findFragmentByTag(RateDialogFragment.TAG));
        assertEquals(Arrays.asList("rated 3", "dont show"), host.reports);
    }

    @Test
    public void promptIsDueEverySeventhTimeUntilTurnedOff() {
        AppPreferences preferences = Robolectric.buildActivity(BaseFragmentActivity.class).setup().get().preferences;
        List<Boolean> due = new ArrayList<>();
        for (int i = 0; i < 14; i++) {
            due.add(preferences.shouldShowRateDialog());
        }
        for (int i = 0; i < 14; i++) {
            assertEquals(i == 6 || i == 13, due.get(i));
        }
        preferences.resetRateCounter();
        for (int i = 0; i < 8; i++) {
            assertFalse(preferences.shouldShowRateDialog());
        }
    }
}
