/*
 * Tests the log-in flows against a local BackendServer that is started once for the class on its
 * default port. Helpers drive the screens the way a user would. signUp registers an account with a
 * direct HTTP POST, and openLoginScreen builds LoginActivity with the login choice. logInWithEmail
 * clicks the e-mail button, then builds the form activity from the intent that click started, and
 * submit fills both fields and sends the keyboard's done action. Outcomes are read back from the
 * next started activity, the started services, the "settings" shared preferences and the app's
 * SQLite user table. The helpers are static and public or package-level, so other tests can log in
 * the same way.
 */
package cz.alrenex.androidskeleton.ui.fragment.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import backend.BackendServer;

import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.service.UpdateBaseService;
import cz.alrenex.androidskeleton.ui.activity.DashboardActivity;
import cz.alrenex.androidskeleton.ui.activity.LoginActivity;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;

import nhvisions.familycare.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static cz.alrenex.androidskeleton.AppTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log in (J35 e-mail, J36 Facebook token) from the screen the settings "Log in" row opens, an
 * account made by the first start's e-mail form, the Facebook button opening the SDK's log-in, and
 * the anonymous session the first REST call makes, against the REST stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // One server serves every test in the class; it is stopped only after the last one.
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

    /** An account registered with the backend earlier (e.g. on another phone). */
    public static void signUp(String email, String password) throws Exception {
        // The JSON body is built by concatenation, so email and password must not contain quotes
        // or backslashes; the username is always the same fixed value.
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://127.0.0.1:" + BackendServer.DEFAULT_PORT + "/api/v1/auth/sign-up").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"email\":\"" + email + "\",\"password\":\"" + password + "\",\"username\":\"Jana\"}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // Asking for the response code sends the request, and any status other than 200 fails the
        // calling test.
        assertEquals(200, connection.getResponseCode());
    }

    /** The login choice as the settings "Log in" row opens it. */
    static LoginFragment openLoginScreen() {
        // This createIntent variant takes no arguments bundle and names LoginActivity as the host
        // class.
        Intent intent = BaseFragmentActivity.createIntent(RuntimeEnvironment.getApplication(),
                LoginFragment.class.getName(), null, LoginActivity.class, null);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // The host places its fragment in R.id.layout_fragment, so it is looked up there after
        // setup.
        return (LoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layout_fragment);
    }

    /** E-mail, password and the keyboard's done key on the e-mail form the login choice opens. */
    public static BaseFragmentActivity logInWithEmail(String email, String password) throws Exception {
        LoginFragment choice = openLoginScreen();
        choice.getView().findViewById(R.id.btn_login_email).performClick();
        // The click only starts an activity whose intent names the form fragment in
        // "arg_fragment_name"; that intent is then built into a real activity.
        Intent formIntent = shadowOf(choice.getActivity()).getNextStartedActivity();
        assertEquals(EmailLoginFragment.class.getName(), formIntent.getStringExtra("arg_fragment_name"));
        return submit(Robolectric.buildActivity(BaseFragmentActivity.class, formIntent).setup().get(), email, password);
    }

    /** E-mail, password and the keyboard's done key on the e-mail form. */
    private static BaseFragmentActivity submit(BaseFragmentActivity form, String email, String password) {
        ((EditText) form.findViewById(R.id.edit_email)).setText(email);
        EditText passwordField = (EditText) form.findViewById(R.id.edit_password);
        passwordField.setText(password);
        // The done action on the password field is what submits the form; no button is clicked.
        passwordField.onEditorAction(EditorInfo.IME_ACTION_DONE);
        return form;
    }

    /** The Facebook SDK's callback with the token it got for the user. */
    public static BaseFragmentActivity logInWithFacebook(String token) throws Exception {
        LoginFragment choice = openLoginScreen();
        choice.loginSocial("facebook", token);
        // Waits until any activity has been started, then returns the choice screen's own host
        // rather than the started one.
        await(() -> shadowOf(choice.getActivity()).getNextStartedActivity());
        return (BaseFragmentActivity) choice.getActivity();
    }

    /**
     * Opens "database.db" read-only and returns the first non-null user email, or null when there
     * is none; the finally block closes the database even if the query throws.
     */
    public static String storedEmail() {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("database.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT email FROM user WHERE email IS NOT NULL LIMIT ?",
                new String[] {"1"})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            db.close();
        }
    }

    private static SharedPreferences session() {
        // Mode 0 is MODE_PRIVATE; the access token is read from this file under "sp_access_token".
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0);
    }

    @Test
    public void emailLoginStoresTheSessionAndTheUserAndOpensTheDashboard() throws Exception {
        signUp("jana@example.com", "secret1");
        BaseFragmentActivity form = logInWithEmail("jana@example.com", "secret1");

        // Login runs asynchronously, so await polls until an activity has been started.
        Intent dashboard = await(() -> shadowOf(form).getNextStartedActivity());
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        List<String> services = new ArrayList<>();
        // Collects the class names of every service started so far, to check that
        // UpdateBaseService is among them.
        for (Intent service : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            services.add(service.getComponent().getClassName());
        }
        assertTrue(services.contains(UpdateBaseService.class.getName()));
        assertNotNull(session().getString("sp_access_token", null));
        // The stored user is polled too, since storedEmail returns null until the row exists.
        assertEquals("jana@example.com", await(LoginTest::storedEmail));
    }

    @Test
    public void firstStartEmailFormMakesTheAccountOfANewEmail() throws Exception {
        // the e-mail form as the launcher's log-in choice opens it
        BaseFragmentActivity form = submit(Robolectric.buildActivity(BaseFragmentActivity.class,
                BaseFragmentActivity.createIntent(RuntimeEnvironment.getApplication(), EmailLoginFragment.class.getName(),
                        LoginFragment.createArguments(), null)).setup().get(), "new@example.com", "secret1");
        Intent dashboard = await(() -> shadowOf(form).getNextStartedActivity());
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        assertEquals("new@example.com", await(LoginTest::storedEmail));
    }

    @Test
    public void facebookButtonOpensTheFacebookLogIn() {
        LoginFragment choice = openLoginScreen();
        choice.getView().findViewById(R.id.btn_login_facebook).performClick();
        Intent facebook = shadowOf(choice.getActivity()).getNextStartedActivity();
        // The button starts the SDK's own activity, checked only by its class name.
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordOrInvalidFormStaysOnTheForm() throws Exception {
        signUp("petr@example.com", "secret1");
        BaseFragmentActivity form = logInWithEmail("petr@example.com", "wrong-one");
        // A refused login has no event to wait for, so the loop gives it roughly a second (50
        // rounds of 20 ms) to navigate or store wrongly before asserting that neither happened.
        for (int i = 0; i < 50; i++) {
            await(() -> true);
            Thread.sleep(20);
        }
        assertNull(shadowOf(form).getNextStartedActivity());
        assertNull(storedEmail());

        // Input that fails validation is stopped on the form: both fields show an error and no
        // activity starts.
        BaseFragmentActivity invalid = logInWithEmail("not-an-email", "abc");
        assertNotNull(((EditText) invalid.findViewById(R.id.edit_email)).getError());
        assertNotNull(((EditText) invalid.findViewById(R.id.edit_password)).getError());
        assertNull(shadowOf(invalid).getNextStartedActivity());
    }

    @Test
    public void facebookTokenSignsInAndOpensTheDashboard() throws Exception {
        LoginFragment choice = openLoginScreen();
        choice.loginSocial("facebook", "fb-token-1");

        Intent dashboard = await(() -> shadowOf(choice.getActivity()).getNextStartedActivity());
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        // The flags must be exactly new task plus clear task, with no other flag set.
        assertTrue(dashboard.getFlags() == (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertNotNull(session().getString("sp_access_token", null));
    }
}
