package cz.alrenex.androidskeleton.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;

import nhvisions.familycare.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * In-app browser (J41): the page named in the screen's "link" extra goes to the WebView once
 * (the URL handed to the WebView is checked; nothing is fetched); the page stays when the user leaves
 * and comes back, and is blanked when the screen goes.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserFragmentTest {

    private static final String LINK = "https://sampleapp.example/news";

    @After
    public void tearDown() throws Exception {
        AppTests.tearDown();
    }

    @Test
    public void browserLoadsTheLinkOnceKeepsItAndBlanksWhenClosed() {
        Intent intent = BaseFragmentActivity.createIntent(RuntimeEnvironment.getApplication(),
                BrowserFragment.class.getName(), null, null);
        intent.putExtra("link", LINK);
        ActivityController<BaseFragmentActivity> screen =
                Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = (WebView) screen.get().findViewById(R.id.browser_web_view);
        assertEquals(LINK, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertNull(screen.get().getIntent().getStringExtra("link"));

        // leaving the app and coming back keeps the page
        screen.pause().stop().start().resume();
        assertEquals(LINK, shadowOf(web).getLastLoadedUrl());
        // Android 9+ saves the state after onStop (leaving the app, rotating); the page goes with the screen
        screen.pause().stop().saveInstanceState(new Bundle()).destroy();
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
    }
}
