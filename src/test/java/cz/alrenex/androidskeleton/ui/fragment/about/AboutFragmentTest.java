/*
 * Opens the about screen in the generic fragment activity and checks its version text and that
 * each link button starts a view intent for its address. Robolectric's package manager resolves no
 * intent unless told to. The first test therefore registers a browser activity for every address
 * before opening the screen. The second registers none and expects nothing to start.
 */
package cz.alrenex.androidskeleton.ui.fragment.about;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;

import nhvisions.familycare.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * About the app (J39): the version line, and each link button hands its address to a browser
 * (the intent is checked; nothing is fetched).
 */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    /**
     * Parallel to URLS: the button at index i must open the address at index i.
     */
    private static final int[] BUTTONS = {R.id.btn_facebook, R.id.btn_youtube, R.id.btn_tumblr,
            R.id.btn_alrenex, R.id.btn_terms};
    private static final String[] URLS = {"https://www.facebook.com/sampleapp",
            "https://www.youtube.com/channel/YOUTUBE_CHANNEL_ID", "http://blog.sampleapp.example",
            "http://www.developer.example", "https://sampleapp.example/assets/terms.pdf"};

    @After
    public void tearDown() throws Exception {
        AppTests.tearDown();
    }

    private static BaseFragmentActivity openAbout() {
        Intent intent = BaseFragmentActivity.createIntent(RuntimeEnvironment.getApplication(),
                AboutFragment.class.getName(), null, null);
        BaseFragmentActivity about = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return about;
    }

    @Test
    public void linksOpenTheirAddressesInABrowser() {
        // Each intent is registered with exactly the action and data its button must send; the
        // package and class names only make the ResolveInfo look like a browser activity.
        for (String url : URLS) {
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "com.android.browser";
            browser.activityInfo.name = "com.android.browser.Browser";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
        }
        BaseFragmentActivity about = openAbout();
        // The version text is compared verbatim, so a new app version or reworded string fails
        // here.
        assertEquals("Version 2.1.1", ((TextView) about.findViewById(R.id.txt_version)).getText().toString());
        for (int i = 0; i < BUTTONS.length; i++) {
            about.findViewById(BUTTONS[i]).performClick();
            // Idling lets a click that posts its work still be recorded; getNextStartedActivity
            // takes the intent off the queue, so each pass sees only the current button's intent.
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(Uri.parse(URLS[i]), started.getData());
        }
    }

    @Test
    public void withNoBrowserALinkStartsNothing() {
        BaseFragmentActivity about = openAbout();
        about.findViewById(R.id.btn_facebook).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null means no intent was started at all when nothing can handle the address.
        assertNull(shadowOf(about).getNextStartedActivity());
    }
}
