/*
 * Runs PremiumFragment against a BackendServer and an in-process InAppBillingServiceStandIn, which
 * the shadow package manager resolves and binds as the Play billing service. installBilling
 * registers it before every test, so every bind the billing code makes reaches the object in the
 * billing field. That object's owned purchases can be seeded and read back. Results are read from
 * the fragment adapter, from BillingHelper log lines captured by ShadowLog, and from the server's
 * payments endpoint.
 */
package cz.alrenex.androidskeleton.ui.fragment;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.BackendServer;

import com.android.vending.billing.InAppBillingServiceStandIn;

import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.domain.model.helper.PremiumFunction;
import cz.alrenex.androidskeleton.ui.activity.LoginActivity;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.fragment.login.LoginTest;
import cz.alrenex.androidskeleton.utils.billing.BillingHelper;

import nhvisions.familycare.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static cz.alrenex.androidskeleton.AppTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buy premium (J37): the premium screen asks for a log-in without an account (the first REST call
 * makes the anonymous session, J36), lists the four products for a logged-in user and starts the
 * Play purchase flow on the billing stand-in; a purchase whose signature does not verify against
 * the app's public key is neither sent to the backend nor marked bought, nor consumed.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    /**
     * Purchase data in the JSON shape Play returns. The second test also seeds an owned item from
     * it, with a different token.
     */
    private static final String PURCHASE = "{\"orderId\":\"GPA.1\",\"packageName\":\"nhvisions.familycare\","
            + "\"productId\":\"remove_ads\",\"purchaseTime\":1700000000000,\"purchaseState\":0,"
            + "\"purchaseToken\":\"token-1\"}";

    /**
     * A new instance per test. The bind registered in installBilling hands this object to the app.
     */
    private InAppBillingServiceStandIn billing;

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start(BackendServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    /** The Play Store's billing service, as the device would have it installed. */
    @Before
    public void installBilling() {
        Application app = RuntimeEnvironment.getApplication();
        // The action and package form the intent that resolving and binding are registered for, so
        // the billing code must bind with that same intent.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        // Without this ResolveInfo, the package manager would report no billing service.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, info);
        billing = new InAppBillingServiceStandIn(app);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", info.serviceInfo.name), billing);
    }

    @After
    public void tearDown() throws Exception {
        AppTests.tearDown();
    }

    private static BaseFragmentActivity openPremium() {
        return Robolectric.buildActivity(BaseFragmentActivity.class, BaseFragmentActivity.createIntent(
                RuntimeEnvironment.getApplication(), PremiumFragment.class.getName(), null, null)).setup().get();
    }

    private static PremiumFragment premium(BaseFragmentActivity activity) {
        return (PremiumFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layout_fragment);
    }

    private static String payments() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + BackendServer.DEFAULT_PORT
                + "/api/v1/payments").openConnection();
        // Sends the stored access token as a bearer token, so the list is the one for the current
        // session.
        connection.setRequestProperty("Authorization", "Bearer " + RuntimeEnvironment.getApplication()
                .getSharedPreferences("settings", 0).getString("sp_access_token", null));
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The \A delimiter makes next() return the whole body at once.
            return scanner.useDelimiter("\\A").next();
        }
    }

    @Test
    public void withoutAnAccountTheScreenOffersTheLogIn() throws Exception {
        BaseFragmentActivity activity = openPremium();
        PremiumFragment fragment = premium(activity);
        // the payments request made the anonymous session first
        SharedPreferences session = RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0);
        // The first REST call the screen makes sets both the access token and the anonymous flag.
        await(() -> session.getString("sp_access_token", null) != null && session.getBoolean("sp_anonymous", false));

        View login = fragment.getView().findViewById(R.id.btn_login);
        // The log-in button is awaited until it is visible before it is clicked.
        await(login::isShown);
        login.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void anUnverifiedPurchaseIsNotGrantedNorConsumed() throws Exception {
        // an item the stand-in reports as owned, signed with no key of the app
        billing.setPurchase("inapp", "remove_ads", "token-0", PURCHASE.replace("token-1", "token-0"), "c2lnbg==");
        // A real account makes the product list appear in place of the log-in button.
        LoginTest.signUp("karel@example.com", "secret1");
        BaseFragmentActivity form = LoginTest.logInWithEmail("karel@example.com", "secret1");
        await(() -> shadowOf(form).getNextStartedActivity());

        BaseFragmentActivity activity = openPremium();
        PremiumFragment fragment = premium(activity);
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(android.R.id.list);
        // Waits until the adapter has its functions and the list has laid out five children.
        await(() -> fragment.adapter.functions != null && list.getChildCount() == 5);
        assertFalse(fragment.getView().findViewById(R.id.btn_login).isShown());
        for (PremiumFunction function : fragment.adapter.functions) {
            // No product counts as bought, even though the store reports an owned item.
            assertFalse(function.isBought());
        }
        // the owned item did not verify: it stays with the store, unconsumed
        await(() -> ShadowLog.getLogsForTag(BillingHelper.TAG).stream()
                .anyMatch(log -> log.msg.contains("verification **FAILED**")));
        // getPurchases with API version 3 still lists the owned item, so it was not consumed.
        assertEquals(1, billing.getPurchases(3, "nhvisions.familycare", "inapp", null)
                .getStringArrayList("INAPP_PURCHASE_ITEM_LIST").size());

        // "remove ads": the Play purchase flow for its SKU; Play answers with a purchase the key does not verify
        list.getChildAt(1).performClick();
        // The click starts the purchase through an IntentSender, and the result must come back
        // with the same request code, 1135.
        assertEquals(1135, await(() -> shadowOf(activity).getLastIntentSenderRequest()).requestCode);
        Intent result = new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", PURCHASE).putExtra("INAPP_DATA_SIGNATURE", "c2lnbg==");
        // Delivers Play's reply by hand with that request code. Its signature was not made with
        // the app's key.
        shadowOf(activity).callOnActivityResult(1135, Activity.RESULT_OK, result);
        await(() -> ShadowLog.getLogsForTag(BillingHelper.TAG).stream()
                .anyMatch(log -> log.msg.contains("verification FAILED for sku remove_ads")));

        // The session has no payments on the server, and the first function is still not bought.
        assertEquals("[]", payments());
        assertFalse(fragment.adapter.functions.get(0).isBought());
    }
}
