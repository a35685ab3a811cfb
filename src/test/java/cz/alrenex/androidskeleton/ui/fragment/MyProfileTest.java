/*
 * Tests the profile screen, reached through the settings screen, against a BackendServer started
 * for the whole class, using LoginTest helpers to sign up and log in by e-mail or Facebook first.
 * The helpers share the activity field: firstSettingsRow builds the settings activity and stores
 * it there. Every later lookup of fragments, dialogs, strings and started intents reads that
 * field, so openProfileFromSettings must run after firstSettingsRow. Server effects are checked
 * with direct sign-in requests to the same port, and UI effects by polling with await.
 */
package cz.alrenex.androidskeleton.ui.fragment;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.ui.activity.InitialLoginActivity;
import cz.alrenex.androidskeleton.ui.activity.LoginActivity;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.fragment.dialog.ChangePasswordDialogFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.DeleteConfirmDialogFragment;
import cz.alrenex.androidskeleton.ui.fragment.login.LoginTest;

import nhvisions.familycare.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import static cz.alrenex.androidskeleton.AppTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile of a user logged in by e-mail, opened from the settings (J31), and its rows: change
 * password (J32), log out (J33), delete account (J34), against the REST stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {

    /**
     * Set by firstSettingsRow and replaced each time a settings screen is built.
     */
    private BaseFragmentActivity activity;

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start(BackendServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @After
    public void tearDown() throws Exception {
        AppTests.tearDown();
    }

    /** Logs in by e-mail, opens the settings and there the profile row. */
    private ViewGroup openProfile(String email) throws Exception {
        // Signs up and logs in, then waits until the login form has started its next activity and
        // the e-mail is stored. This makes the settings show the profile row rather than the
        // log-in row.
        LoginTest.signUp(email, "secret1");
        BaseFragmentActivity form = LoginTest.logInWithEmail(email, "secret1");
        await(() -> shadowOf(form).getNextStartedActivity());
        await(() -> email.equals(LoginTest.storedEmail()));
        // An e-mail account gives five rows. The value line of row 0 fills in once the profile has
        // loaded.
        ViewGroup rows = openProfileFromSettings(5);
        await(() -> !line(rows, 0, R.id.txt_line_2).isEmpty());
        return rows;
    }

    private ViewGroup openProfileFromSettings(int rowCount) throws Exception {
        View profileRow = firstSettingsRow();
        // When logged in, the first settings row is labelled profile_settings. Without an account
        // it reads log_in, as the second test shows.
        assertEquals(activity.getString(R.string.profile_settings),
                ((TextView) profileRow.findViewById(R.id.txt_line_1)).getText().toString());
        profileRow.performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.layout_fragment)
                instanceof MyProfileFragment);
        ViewGroup rows = (ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.layout_fragment)
                .getView().findViewById(R.id.item_container);
        // Waits for the expected row count: 5 for an e-mail account, 4 for a Facebook one.
        await(() -> rows.getChildCount() == rowCount);
        return rows;
    }

    private View firstSettingsRow() {
        activity = Robolectric.buildActivity(BaseFragmentActivity.class, BaseFragmentActivity.createIntent(
                RuntimeEnvironment.getApplication(), SettingsFragment.class.getName(), null, null)).setup().get();
        return ((ViewGroup) activity.findViewById(R.id.item_container)).getChildAt(0);
    }

    private static String line(ViewGroup rows, int index, int lineId) {
        // In each row, txt_line_1 holds the label and txt_line_2 the value.
        return ((TextView) rows.getChildAt(index).findViewById(lineId)).getText().toString();
    }

    private AlertDialog dialog(String tag) throws Exception {
        // Polls until the tagged dialog fragment exists and has built its dialog, then returns
        // that AlertDialog.
        return await(() -> {
            DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
            return fragment == null ? null : (AlertDialog) fragment.getDialog();
        });
    }

    /** Whether the screen shows the text (a snackbar's message). */
    private static boolean shows(View view, String text) {
        // Searches depth-first from the given root, which finds a snackbar message in a TextView
        // inside the decor view.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int signIn(String email, String password) throws Exception {
        // Calls the sign-in endpoint directly, outside the app, and returns only the HTTP status.
        // A 200 or 401 shows which password the server accepts.
        return ((HttpURLConnection) new URL("http://127.0.0.1:" + BackendServer.DEFAULT_PORT
                + "/api/v1/auth/sign-in?username=" + URLEncoder.encode(email, "UTF-8") + "&password="
                + URLEncoder.encode(password, "UTF-8")).openConnection()).getResponseCode();
    }

    @Test
    public void profileShowsNameAndEmailAndOffersPasswordChange() throws Exception {
        ViewGroup rows = openProfile("eva@example.com");
        // Row 0 holds the profile name from the server and row 1 the e-mail. Rows 2 to 4 are the
        // actions, checked by their labels.
        assertEquals("Jana", line(rows, 0, R.id.txt_line_2));
        assertEquals("eva@example.com", line(rows, 1, R.id.txt_line_2));
        assertEquals(activity.getString(R.string.change_password), line(rows, 2, R.id.txt_line_1));
        assertEquals(activity.getString(R.string.logout), line(rows, 3, R.id.txt_line_1));
        assertEquals(activity.getString(R.string.delete_account), line(rows, 4, R.id.txt_line_1));
    }

    @Test
    public void withoutAnAccountSettingsOfferTheLogInAndAFacebookUserHasNoPasswordRow() throws Exception {
        View loginRow = firstSettingsRow();
        assertEquals(activity.getString(R.string.log_in),
                ((TextView) loginRow.findViewById(R.id.txt_line_1)).getText().toString());
        // Without an account, the first row starts LoginActivity.
        loginRow.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        LoginTest.logInWithFacebook("fb-token-2");
        // The activity field is replaced here by a new settings activity built after the Facebook
        // log-in.
        ViewGroup rows = openProfileFromSettings(4);
        // Gives late row additions about a second to appear, so the count of 4 is a settled state
        // and not an early snapshot.
        for (int i = 0; i < 50; i++) {
            await(() -> true);
            Thread.sleep(20);
        }
        assertEquals(4, rows.getChildCount());
        // With no password row, logout moves up to index 2.
        assertEquals(activity.getString(R.string.logout), line(rows, 2, R.id.txt_line_1));
    }

    @Test
    public void changePasswordSendsItAndAWrongOldOneFails() throws Exception {
        ViewGroup rows = openProfile("adam@example.com");
        View root = activity.getWindow().getDecorView();

        // Row 2 opens ChangePasswordDialogFragment.
        rows.getChildAt(2).performClick();
        AlertDialog change = dialog(ChangePasswordDialogFragment.TAG);
        ((EditText) change.findViewById(R.id.edit_old_passowrd)).setText("secret1");
        ((EditText) change.findViewById(R.id.edit_new_password)).setText("newer22");
        change.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Success is shown as the password_changed snackbar, after which the server accepts only
        // the new password.
        await(() -> shows(root, activity.getString(R.string.password_changed)));
        assertEquals(200, signIn("adam@example.com", "newer22"));
        assertEquals(401, signIn("adam@example.com", "secret1"));

        // the old password no longer matches
        rows.getChildAt(2).performClick();
        // Repeats the lookup until it returns a dialog instance different from the first one.
        AlertDialog again = await(() -> {
            AlertDialog d = dialog(ChangePasswordDialogFragment.TAG);
            return d != change ? d : null;
        });
        ((EditText) again.findViewById(R.id.edit_old_passowrd)).setText("secret1");
        ((EditText) again.findViewById(R.id.edit_new_password)).setText("third33");
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The outdated old password fails with password_failed, and the password from the first
        // change still works.
        await(() -> shows(root, activity.getString(R.string.password_failed)));
        assertEquals(200, signIn("adam@example.com", "newer22"));
    }

    @Test
    public void logoutClearsSessionAndDataAndOpensTheLauncher() throws Exception {
        ViewGroup rows = openProfile("olga@example.com");
        // Row 3 logs out synchronously: the launcher intent is already recorded without any await.
        rows.getChildAt(3).performClick();

        Intent launcher = shadowOf(activity).getNextStartedActivity();
        assertEquals(InitialLoginActivity.class.getName(), launcher.getComponent().getClassName());
        // CLEAR_TASK removes the previous activities from the task.
        assertTrue((launcher.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Every key in the "settings" preferences is gone.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).getAll().isEmpty());
        // Holds when the database file is gone or it no longer yields this e-mail.
        assertFalse(RuntimeEnvironment.getApplication().getDatabasePath("database.db").exists()
                && "olga@example.com".equals(LoginTest.storedEmail()));
    }

    @Test
    public void deleteAccountAfterConfirmingRemovesItAndLogsOut() throws Exception {
        ViewGroup rows = openProfile("ivan@example.com");
        rows.getChildAt(4).performClick();
        // Deletion happens only after the confirmation's positive button.
        dialog(DeleteConfirmDialogFragment.TAG).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Deletion goes through the server first, so the launcher intent is awaited.
        Intent launcher = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(InitialLoginActivity.class.getName(), launcher.getComponent().getClassName());
        // the e-mail is free again: a sign-in with another password makes a new account
        assertEquals(200, signIn("ivan@example.com", "other99"));
        // The local access token is cleared too.
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0)
                .getString("sp_access_token", null));
    }
}
