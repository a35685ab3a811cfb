/*
 * Drives the PIN flow under Robolectric by opening the settings screen, clicking its PIN row,
 * building PinActivity from the captured intent, and then typing into its fields and clicking its
 * buttons. After each step the test checks two results: which fragment PinActivity shows, and the
 * "pin" string in the "settings" shared preferences. The dashboard scenario instead checks that
 * DashboardActivity starts CheckPinActivity for a result, then hands that result back to the
 * dashboard by hand. The second test asserts that there is no lock at its start, so it needs an
 * empty PIN store when it begins.
 */
package cz.alrenex.androidskeleton.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.fragment.SettingsFragment;
import cz.alrenex.androidskeleton.ui.fragment.pin.ChangePinFragment;
import cz.alrenex.androidskeleton.ui.fragment.pin.ManagePinFragment;
import cz.alrenex.androidskeleton.ui.fragment.pin.NewPinFragment;
import cz.alrenex.androidskeleton.ui.fragment.pin.PinCheckFragment;

import nhvisions.familycare.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static cz.alrenex.androidskeleton.AppTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * PIN lock from the settings' PIN row (J28): a new PIN is set (too short refused), then checked
 * (a wrong one refused), changed (confirmation must match) and removed; and with a PIN set, the
 * dashboard used only once the stored PIN is entered (J29).
 */
@RunWith(RobolectricTestRunner.class)
public class PinTest {

    /**
     * Runs after each test, because both tests create activities and store a PIN that would
     * otherwise reach the next scenario.
     */
    @After
    public void tearDown() throws Exception {
        AppTests.tearDown();
    }

    /**
     * Reads the PIN straight from the "settings" preferences in private mode. Null means no PIN is
     * set, which is what the too-short and removal cases assert.
     */
    private static String storedPin() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).getString("pin", null);
    }

    /**
     * Drains the pending main-looper tasks first, because fragment transactions are posted and the
     * container could otherwise still hold the previous fragment.
     */
    private static Fragment shown(PinActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.layout_fragment);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Goes through the real settings row instead of launching PinActivity directly, so the intent
     * the row builds is the one under test. Index 3 follows the row order noted below.
     */
    private PinActivity openPinFromSettings() {
        BaseFragmentActivity settings = Robolectric.buildActivity(BaseFragmentActivity.class,
                BaseFragmentActivity.createIntent(RuntimeEnvironment.getApplication(),
                        SettingsFragment.class.getName(), null, null)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout rows = (LinearLayout) settings.findViewById(R.id.item_container);
        // rows: log in, sound, SOS, PIN, birthday
        rows.getChildAt(3).performClick();
        // The click only records the intent on the shadow, so PinActivity must then be built from
        // it by hand.
        Intent pin = shadowOf(settings).getNextStartedActivity();
        assertEquals(PinActivity.class.getName(), pin.getComponent().getClassName());
        return Robolectric.buildActivity(PinActivity.class, pin).setup().get();
    }

    @Test
    public void pinIsSetCheckedChangedAndRemoved() throws Exception {
        PinActivity first = openPinFromSettings();
        // No PIN is stored yet, so PinActivity opens on NewPinFragment.
        assertTrue(shown(first) instanceof NewPinFragment);
        // Two digits are refused: the field gets an error and the stored value stays null.
        type(first, R.id.edit_new_pin, "12");
        first.findViewById(R.id.btn_positive).performClick();
        // Lets posted validation or fragment work run before the error is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((EditText) first.findViewById(R.id.edit_new_pin)).getError());
        assertNull(storedPin());
        type(first, R.id.edit_new_pin, "1234");
        first.findViewById(R.id.btn_positive).performClick();
        // Polls until the activity finishes rather than asserting at once after the click.
        await(first::isFinishing);
        assertEquals("1234", storedPin());

        // with a PIN the row asks for it first; a wrong one is refused
        PinActivity second = openPinFromSettings();
        assertTrue(shown(second) instanceof PinCheckFragment);
        type(second, R.id.edit_old_pin, "9999");
        second.findViewById(R.id.btn_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The check fragment is still shown after the wrong PIN, so the flow did not advance.
        assertTrue(shown(second) instanceof PinCheckFragment);
        type(second, R.id.edit_old_pin, "1234");
        second.findViewById(R.id.btn_positive).performClick();
        // The right PIN leads to ManagePinFragment, and await lets that transition run after the
        // click.
        await(() -> shown(second) instanceof ManagePinFragment);

        // change: the confirmation must match
        second.findViewById(R.id.btn_edit).performClick();
        assertTrue(shown(second) instanceof ChangePinFragment);
        type(second, R.id.edit_new_pin, "5678");
        type(second, R.id.edit_new_pin_confirm, "5679");
        second.findViewById(R.id.btn_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A mismatched confirmation puts the error on the confirm field, and the earlier 1234
        // stays stored.
        assertNotNull(((EditText) second.findViewById(R.id.edit_new_pin_confirm)).getError());
        assertEquals("1234", storedPin());
        type(second, R.id.edit_new_pin_confirm, "5678");
        second.findViewById(R.id.btn_positive).performClick();
        await(second::isFinishing);
        assertEquals("5678", storedPin());

        // remove
        PinActivity third = openPinFromSettings();
        // With a PIN stored, this opens on the check fragment, so the current PIN (5678 after the
        // change) must be entered first.
        type(third, R.id.edit_old_pin, "5678");
        third.findViewById(R.id.btn_positive).performClick();
        await(() -> shown(third) instanceof ManagePinFragment);
        third.findViewById(R.id.btn_remove).performClick();
        // Removal finishes the activity synchronously (no await) and clears the stored value, and
        // reopening the row then starts from NewPinFragment again.
        assertTrue(third.isFinishing());
        assertNull(storedPin());
        assertTrue(shown(openPinFromSettings()) instanceof NewPinFragment);
    }

    @Test
    public void dashboardIsUsedOnlyOnceTheStoredPinIsEntered() throws Exception {
        // no PIN: no lock
        DashboardActivity open = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // With no PIN stored, the dashboard starts nothing for a result, which means no lock
        // screen.
        assertNull(shadowOf(open).getNextStartedActivityForResult());

        PinActivity set = openPinFromSettings();
        type(set, R.id.edit_new_pin, "4321");
        set.findViewById(R.id.btn_positive).performClick();
        await(set::isFinishing);

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Once a PIN is set, the dashboard starts CheckPinActivity for a result, and the lock
        // activity is built from that captured intent.
        ShadowActivity.IntentForResult check = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(CheckPinActivity.class.getName(), check.intent.getComponent().getClassName());
        CheckPinActivity lock = Robolectric.buildActivity(CheckPinActivity.class, check.intent).setup().get();
        EditText pin = (EditText) lock.findViewById(R.id.edit_pin);
        pin.setText("1111");
        // Submits through the IME GO action instead of a button.
        pin.onEditorAction(EditorInfo.IME_ACTION_GO);
        // A wrong PIN keeps the lock open, sets an error on the field and empties it.
        assertFalse(lock.isFinishing());
        assertNotNull(pin.getError());
        assertEquals("", pin.getText().toString());
        pin.setText("4321");
        pin.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertTrue(lock.isFinishing());
        // The result is not passed between separately built activities, so it is fed back to the
        // dashboard by hand. After the correct PIN the dashboard keeps running.
        shadowOf(dashboard).receiveResult(check.intent, shadowOf(lock).getResultCode(), null);
        assertFalse(dashboard.isFinishing());

        // back on the PIN screen leaves the app, and the dashboard goes with it
        DashboardActivity locked = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ShadowActivity.IntentForResult again = shadowOf(locked).getNextStartedActivityForResult();
        CheckPinActivity back = Robolectric.buildActivity(CheckPinActivity.class, again.intent).setup().get();
        back.onBackPressed();
        // The result code that back leaves on the lock is delivered the same way, and it must make
        // the dashboard finish.
        shadowOf(locked).receiveResult(again.intent, shadowOf(back).getResultCode(), null);
        assertTrue(locked.isFinishing());
    }
}
