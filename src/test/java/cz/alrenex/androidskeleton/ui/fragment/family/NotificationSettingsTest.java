/*
 * Exercises a member's notification settings screen against a local backend that runs for the
 * whole class, so a save is both stored and synced. The test takes the repository and the uploader
 * from an injected presenter and makes a first REST call. It then stores a card, opens the
 * settings fragment in the generic host, toggles the controls and saves through the fragment's
 * menu handler. Finally it polls the repository until the new e-mail flag appears, and reads the
 * synced fields back through AddFamilyMemberTest's helper.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import backend.BackendServer;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.mvp.presenter.doctoredit.DoctorEditPresenter;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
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
import org.robolectric.fakes.RoboMenuItem;

import static cz.alrenex.androidskeleton.AppTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A member's notification settings (J30): e-mail and SMS choices are off while reminders are off;
 * on again with an e-mail address and saved, they are stored on the member's card and synced.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once before any test and stopped after all of them; per-test cleanup is left to
        // AppTests.tearDown.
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

    @Test
    public void remindersTurnedOnWithAnEmailAreStoredOnTheCard() throws Exception {
        DoctorEditPresenter injected = new DoctorEditPresenter();
        App.getAppComponent().inject(injected);
        // The presenter is built only to be injected; its doctorRepository field is the repository
        // the screen writes to.
        HealthRepository2 store = injected.doctorRepository;
        // the app's first REST call opens the anonymous account whose token signs the synced writes in
        injected.imageUploader.getUser().toBlocking().first();
        Card card = new Card();
        card.setId("card-eva");
        card.setName("Eva");
        store.addHealthCard(card).toBlocking().first();

        BaseFragmentActivity activity = Robolectric.buildActivity(BaseFragmentActivity.class,
                BaseFragmentActivity.createIntent(RuntimeEnvironment.getApplication(),
                        NotificationSettingsFragment.class.getName(),
                        NotificationSettingsFragment.newInstance(card).getArguments(), card.getId())).setup().get();
        CompoundButton enabled = (CompoundButton) activity.findViewById(R.id.switch_notify);
        CheckBox byEmail = (CheckBox) activity.findViewById(R.id.check_notify_email);
        EditText email = (EditText) activity.findViewById(R.id.edit_email);
        // a new member has reminders on; off, the e-mail and SMS choices are off too
        assertTrue(enabled.isChecked());
        // The checks run straight after setChecked with no looper idle, so the dependent controls
        // must change as soon as the switch does.
        enabled.setChecked(false);
        assertFalse(byEmail.isEnabled());
        assertFalse(email.isEnabled());

        enabled.setChecked(true);
        assertTrue(byEmail.isEnabled());
        assertTrue(email.isEnabled());
        byEmail.setChecked(true);
        email.setText("eva@example.com");
        // The fragment's menu handler is called directly with a fake save item, with no real menu
        // involved.
        activity.getSupportFragmentManager().findFragmentById(R.id.layout_fragment)
                .onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        // The activity finishes at once, but the stored write lands later; that is why the read
        // below is polled.
        assertTrue(activity.isFinishing());

        Card stored = await(() -> {
            Card read = store.getHealthCardId(card.getId()).toBlocking().first();
            // Returns null until the card reads back with e-mail notifications on.
            return read != null && read.isNotifyEmail() ? read : null;
        });
        assertTrue(stored.isNotifyEnabled());
        // SMS was never checked, so it stays off.
        assertFalse(stored.isNotifySms());
        assertEquals("eva@example.com", stored.getEmail());
        // synced under the names the synced card is read back with
        assertEquals(true, AddFamilyMemberTest.synced(card.getId(), "notifyEmail"));
        assertEquals(true, AddFamilyMemberTest.synced(card.getId(), "notifyEnabled"));
        assertEquals(false, AddFamilyMemberTest.synced(card.getId(), "notifySms"));
    }
}
