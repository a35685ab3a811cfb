/*
 * Static helpers for Robolectric tests that run the whole App. tearDown resets two library statics
 * by reflection, and await polls a condition while draining the main looper.
 */
package cz.alrenex.androidskeleton;

import android.os.Looper;

import com.squareup.picasso.Picasso;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * What tests that run the whole App share: Robolectric builds a new App for every test, while
 * Picasso's singleton, which App.onCreate sets, outlives it, and so does ButterKnife's click guard,
 * which a click switches off until a task on the main looper, dropped with the test, switches it on;
 * and the app's work runs on Rx threads.
 */
public final class AppTests {

    private AppTests() {
    }

    /** Call from an @After of each test class that runs App. */
    public static void tearDown() throws Exception {
        // Clears Picasso's private static singleton field so the next App.onCreate can install its
        // own instance. If the library renames that field, this line fails with
        // NoSuchFieldException.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    /** Runs the main looper until the value is there (not null, not false), for up to 20 s. */
    public static <T> T await(Callable<T> value) throws Exception {
        // 2000 rounds of idling, checking and a 10 ms sleep give about 20 s, plus the time the
        // idling takes. The sleep lets Rx threads make progress between checks.
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.call();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }
}
