/*
 * Drives the settings screen through Robolectric, hosted in the generic fragment activity. Rows
 * are tapped by their position in the row container, and the system picker or dialog each row
 * starts is answered through the activity's shadow. The test then waits with await until both the
 * stored preferences and the row's second line reflect the answer. The "settings" preferences are
 * read directly to check what was stored, and one test seeds a value before the screen opens to
 * check how it is read back.
 */
package cz.alrenex.androidskeleton.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.fragment.dialog.SosContactDialogFragment;

import nhvisions.familycare.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static cz.alrenex.androidskeleton.AppTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings (J26): the notification sound row opens the system picker and stores the picked sound
 * (silent: the "no sound" line), the birthday row switches its reminders; the SOS row's list (J27)
 * stores the chosen emergency number and shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Robolectric plays only media it is told of; the ringtones the screen names are made known. */
    @Before
    public void knownSounds() {
        // Registers the default notification sound and the sound the test picks, each with a
        // one-second duration and no preparation delay, so the screen's player can prepare them;
        // any other uri, such as the one seeded in the unreadable-sound test, stays unregistered.
        for (String uri : new String[] {"content://settings/system/notification_sound", "content://media/internal/audio/media/7"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(uri)),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    @After
    public void tearDown() throws Exception {
        AppTests.tearDown();
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE; the file name must match the one the screen writes, or every
     * assertion reads an empty store.
     */
    private static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0);
    }

    /**
     * setup() runs create, start and resume; idling the main looper then runs work the screen
     * posted while starting, so the rows exist when the caller looks them up.
     */
    private static BaseFragmentActivity openSettings() {
        BaseFragmentActivity activity = Robolectric.buildActivity(BaseFragmentActivity.class,
                BaseFragmentActivity.createIntent(RuntimeEnvironment.getApplication(),
                        SettingsFragment.class.getName(), null, null)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The row index counts the container's children, so it shifts if rows are added or reordered.
     */
    private static TextView secondLine(LinearLayout rows, int row) {
        return (TextView) rows.getChildAt(row).findViewById(R.id.txt_line_2);
    }

    @Test
    public void soundIsPickedOrSilencedAndBirthdayRemindersSwitch() throws Exception {
        BaseFragmentActivity activity = openSettings();
        LinearLayout rows = (LinearLayout) activity.findViewById(R.id.item_container);
        // rows: log in / profile, sound, SOS, PIN, birthday
        rows.getChildAt(1).performClick();
        // Robolectric only records the picker the click starts; the recorded intent is checked for
        // its action and ringtone type and then answered below.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.getAction());
        assertEquals(RingtoneManager.TYPE_NOTIFICATION,
                picker.intent.getIntExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, -1));

        // the silent choice comes back as no uri
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent());
        // The row text is awaited because it may update after receiveResult returns; the silent
        // answer must leave no notification_sound key at all rather than store an empty value.
        await(() -> activity.getString(R.string.no_sound).equals(secondLine(rows, 1).getText().toString()));
        assertFalse(settings().contains("notification_sound"));

        // a picked sound is stored, and the picker opens with it next time
        Uri sound = Uri.parse("content://media/internal/audio/media/7");
        rows.getChildAt(1).performClick();
        picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, sound));
        // The row text is only checked to differ from the no-sound line, not compared with a sound
        // title.
        await(() -> sound.toString().equals(settings().getString("notification_sound", null)));
        await(() -> !activity.getString(R.string.no_sound).equals(secondLine(rows, 1).getText().toString()));
        rows.getChildAt(1).performClick();
        // Reopening hands the stored uri to the picker as the existing choice, so the picker can
        // mark it.
        assertEquals(sound, shadowOf(activity).getNextStartedActivityForResult().intent
                .getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI));

        // birthday reminders: off by default, a tap turns them on, another off
        android.widget.CompoundButton birthday = (android.widget.CompoundButton)
                rows.getChildAt(4).findViewById(R.id.switch_1);
        // Row 4 holds the switch; tapping the row itself toggles it and writes notify_birthday.
        assertFalse(birthday.isChecked());
        rows.getChildAt(4).performClick();
        await(birthday::isChecked);
        // Each getBoolean default is the opposite of the expected value, so a missing key fails
        // the check instead of passing by default.
        assertTrue(settings().getBoolean("notify_birthday", false));
        rows.getChildAt(4).performClick();
        await(() -> !birthday.isChecked());
        assertFalse(settings().getBoolean("notify_birthday", true));
    }

    @Test
    public void storedSoundThatCannotBeOpenedReadsAsNoSound() throws Exception {
        // a sound uri that no media provider knows
        settings().edit().putString("notification_sound", "content://media/internal/audio/media/404").commit();
        // The uri was committed before the screen opens, so the screen reads it at start; the
        // media player has no info for it, and the row is expected to show the no-sound line.
        BaseFragmentActivity activity = openSettings();
        LinearLayout rows = (LinearLayout) activity.findViewById(R.id.item_container);
        await(() -> activity.getString(R.string.no_sound).equals(secondLine(rows, 1).getText().toString()));
    }

    @Test
    public void chosenEmergencyNumberIsStoredAndShown() throws Exception {
        BaseFragmentActivity activity = openSettings();
        LinearLayout rows = (LinearLayout) activity.findViewById(R.id.item_container);
        // Row 2 opens the SOS dialog fragment; idling lets its transaction commit so it can be
        // found by its tag.
        rows.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SosContactDialogFragment dialog = (SosContactDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(SosContactDialogFragment.TAG);
        // "911 - The Bahamas"
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        // performItemClick with a null view clicks list position 9 with id 9 and fires the
        // dialog's item listener, which stores the number under sos_number and updates the row.
        alert.getListView().performItemClick(null, 9, 9);
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> "911".equals(settings().getString("sos_number", null)));
        await(() -> "911".equals(secondLine(rows, 2).getText().toString()));
    }
}
