/*
 * Robolectric tests that boot the whole App against the local backend, which starts once per class
 * on its default port, and drive real activities through Robolectric's controllers and shadows.
 * Each test reads what the app stored or started (shared preferences, started services and
 * activities, result codes, fragments). It waits for asynchronous work with AppTests.await, which
 * idles the main looper between polls. tearDown runs after every test and resets the static state
 * that outlives the per-test App.
 */
package cz.alrenex.androidskeleton;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import backend.BackendServer;

import cz.alrenex.androidskeleton.domain.model.User;
import cz.alrenex.androidskeleton.service.NotificationPlannerService;
import cz.alrenex.androidskeleton.ui.activity.AdActivity;
import cz.alrenex.androidskeleton.ui.activity.DashboardActivity;
import cz.alrenex.androidskeleton.ui.activity.InitialLoginActivity;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.fragment.about.AboutFragment;
import cz.alrenex.androidskeleton.ui.fragment.PremiumFragment;
import cz.alrenex.androidskeleton.ui.fragment.SettingsFragment;
import cz.alrenex.androidskeleton.ui.fragment.contact.DoctorsFragment;
import cz.alrenex.androidskeleton.ui.fragment.family.MyFamilyFragment;
import cz.alrenex.androidskeleton.ui.fragment.tips.TipsFragment;

import nhvisions.familycare.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static cz.alrenex.androidskeleton.AppTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app as it starts: App.onCreate with its component (J01), the launcher's routing (J02), the ad
 * screen (J03), the dashboard's entries (J04) and its SOS slide (J05), against the REST stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * The server starts once for the class, not once per test, so every test shares one backend
     * and any state it holds.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start(BackendServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    /**
     * Without this, the next test's App.onCreate would meet the library state left behind by this
     * one.
     */
    @After
    public void tearDown() throws Exception {
        AppTests.tearDown();
    }

    @Test
    public void appStartInjectsTheAppStartsThePlannerAndSetsTheSosNumber() throws Exception {
        // Robolectric creates the App and runs its onCreate before the test body, so the component
        // and the injected fields are checked without any waiting.
        App app = (App) RuntimeEnvironment.getApplication();
        assertNotNull(App.getAppComponent());
        assertNotNull(app.dataManager);
        assertNotNull(app.retrofit);
        List<String> services = new ArrayList<>();
        // A started intent without an explicit component is recorded as null, so it can never
        // match the planner's class name.
        for (Intent service : shadowOf(app).getAllStartedServices()) {
            services.add(service.getComponent() == null ? null : service.getComponent().getClassName());
        }
        assertTrue(services.contains(NotificationPlannerService.class.getName()));
        // a stored number stays
        await(() -> app.getSharedPreferences("settings", 0).contains("sos_number"));
        assertEquals("112", app.dataManager.observeSosNumber().toBlocking().first());

        // an empty stored number falls back to the first local emergency number of the list
        app.getSharedPreferences("settings", 0).edit().putString("sos_number", "").commit();
        // Both the raw preference and the data manager are emptied, so the next onCreate finds no
        // usable number in either.
        app.dataManager.setSosNumber("");
        // App.onCreate runs a second time in the same process below, so the statics must be reset
        // first. Otherwise the second run would meet the Picasso singleton set by the first.
        tearDown();
        app.onCreate();
        // Polls for a non-empty value because the fallback is written asynchronously. The default
        // of an empty string keeps a missing key waiting too.
        await(() -> !app.getSharedPreferences("settings", 0).getString("sos_number", "").isEmpty());
        String number = app.getSharedPreferences("settings", 0).getString("sos_number", null);
        assertEquals("112", number);
    }

    @Test
    public void launcherSendsAUserWithoutAdsToTheDashboardAndAnyOtherToTheAdScreen() throws Exception {
        // no local user yet: the ad screen
        InitialLoginActivity launcher = Robolectric.buildActivity(InitialLoginActivity.class).setup().get();
        // The launcher routes only after loading the local user asynchronously, so the started
        // intent is polled for rather than read once.
        Intent adIntent = await(() -> shadowOf(launcher).getNextStartedActivity());
        assertEquals(AdActivity.class.getName(), adIntent.getComponent().getClassName());

        // a user who did not buy "remove ads": the ad screen, and back from it the dashboard
        InitialLoginActivity second = Robolectric.buildActivity(InitialLoginActivity.class).setup().get();
        // showUser is called directly with a fresh User, whose hide-ads flag is left unset, so the
        // routing runs without the backend.
        second.showUser(new User());
        Intent secondAd = shadowOf(second).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), secondAd.getComponent().getClassName());
        // Delivers RESULT_OK as if the ad screen had closed. This makes the launcher start the
        // dashboard and finish itself.
        shadowOf(second).receiveResult(secondAd, Activity.RESULT_OK, null);
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());

        // a user who bought it: straight to the dashboard
        InitialLoginActivity third = Robolectric.buildActivity(InitialLoginActivity.class).setup().get();
        User user = new User();
        user.setHideAds(true);
        // With hide-ads set, no ad screen is started, so the first recorded intent is already the
        // dashboard.
        third.showUser(user);
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(third).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adScreenWithNoAdToShowClosesAndLetsTheCallerGoOn() throws Exception {
        AdActivity ad = Robolectric.buildActivity(AdActivity.class).setup().get();
        // await treats null like false, so the ternary only turns the finishing flag into a value
        // that await can return.
        await(() -> ad.isFinishing() ? Boolean.TRUE : null);
        assertEquals(Activity.RESULT_OK, shadowOf(ad).getResultCode());
    }

    @Test
    public void dashboardOpensEachOfItsEntries() throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // buttons and screens are parallel: entry i of one must match entry i of the other, so a
        // new entry has to be added to both at the same position.
        int[] buttons = {R.id.btn_my_family, R.id.btn_contacts, R.id.btn_settings, R.id.btn_about_app,
                R.id.btn_tips, R.id.btn_premium};
        List<String> screens = Arrays.asList(MyFamilyFragment.class.getName(),
                DoctorsFragment.class.getName(), SettingsFragment.class.getName(),
                AboutFragment.class.getName(), TipsFragment.class.getName(),
                PremiumFragment.class.getName());
        for (int i = 0; i < buttons.length; i++) {
            dashboard.findViewById(buttons[i]).performClick();
            // Every entry opens the same BaseFragmentActivity, which picks its fragment by the
            // class name in the arg_fragment_name extra.
            Intent intent = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(BaseFragmentActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(screens.get(i), intent.getStringExtra("arg_fragment_name"));
            ActivityController<BaseFragmentActivity> screen =
                    Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup();
            // Idling the main looper lets pending fragment transactions run before the fragment is
            // looked up in layout_fragment.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens.get(i), screen.get().getSupportFragmentManager()
                    .findFragmentById(R.id.layout_fragment).getClass().getName());
            // Each screen is torn down before the next button is clicked, so only one
            // BaseFragmentActivity is alive at a time.
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void sosSlideCallsTheStoredNumber() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // Waits for the number that App.onCreate stores, so that asynchronous write lands before
        // 155 is set and cannot replace it afterwards.
        await(() -> app.getSharedPreferences("settings", 0).contains("sos_number"));
        app.dataManager.setSosNumber("155");
        // Registers an activity for ACTION_DIAL on tel:155 with the shadow package manager, so
        // that this intent resolves to an activity in the test.
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "com.android.dialer.Dialer";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_DIAL, Uri.parse("tel:155")), dialer);

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        cz.alrenex.androidskeleton.ui.view.DashboardView view =
                (cz.alrenex.androidskeleton.ui.view.DashboardView) dashboard.findViewById(R.id.view_dashboard);
        // Calls the slide callback directly instead of simulating a drag. The two-second idle then
        // lets any work the slide posted with a delay run before the call button is clicked.
        view.onSlideComplete();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        dashboard.findViewById(R.id.btn_call_sos).performClick();
        // The dial intent must carry the number set above as a tel: URI, not the one stored at
        // start.
        Intent call = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals(Uri.parse("tel:155"), call.getData());
    }
}
