/*
 * Changes the default locale, sends the system's ACTION_LOCALE_CHANGED broadcast and idles the
 * main looper so the registered LocaleChangedReceiver runs. The test reads FirebaseMessaging's
 * private topics set by reflection. It checks that the subscription moved from the old upper-cased
 * language code to "CS". A freshly injected receiver then reads the stored language. Without an
 * application in @Config, Robolectric starts the manifest's application, and the starting language
 * is expected to be subscribed already.
 */
package cz.alrenex.androidskeleton.receiver;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.AppTests;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A change of the device language (J54): the system broadcast reaches the manifest's receiver, which moves the
 * push topic subscription from the old language to the new one and remembers the new one.
 */
@RunWith(RobolectricTestRunner.class)
public class LocaleChangedReceiverTest {

    /**
     * Captured when the test instance is created, before any change, so tearDown can restore it
     * for later tests.
     */
    private final Locale start = Locale.getDefault();

    @After
    public void tearDown() throws Exception {
        Locale.setDefault(start);
        AppTests.tearDown();
    }

    @Test
    public void languageChangeMovesTheTopicSubscription() throws Exception {
        Field field = FirebaseMessaging.class.getDeclaredField("topics");
        field.setAccessible(true);
        Set<?> topics = (Set<?>) field.get(FirebaseMessaging.getInstance());
        String before = start.getLanguage().toUpperCase();
        assertTrue(topics.contains(before));

        Locale.setDefault(new Locale("cs", "CZ"));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The topic name is the language code in upper case.
        assertTrue(topics.contains("CS"));
        assertFalse(topics.contains(before));
        LocaleChangedReceiver receiver = new LocaleChangedReceiver();
        // A new receiver gets its languageStore from the component, so the value read here is the
        // one written while the broadcast was handled.
        App.getAppComponent().inject(receiver);
        assertEquals("CS", receiver.languageStore.getLastLocale());
    }
}
