/*
 * Tests a member's insurance page. The insurers are written straight into the app's SQLite
 * database rather than through the repository. openWith stores the card, inserts the insurers and
 * opens the insurance fragment in the generic host. It then waits for the list and lays it out at
 * a fixed size, so the tests can click rows by index, with row 0 being a header. The chosen
 * insurer and the uploaded card photo are checked by polling the stored card. A local backend runs
 * for the whole class.
 */
package cz.alrenex.androidskeleton.ui.fragment.family.insurance;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.di.AppModule2;
import cz.alrenex.androidskeleton.domain.dao.InsuranceDao;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Insurance;
import cz.alrenex.androidskeleton.mvp.presenter.ReminderPresenter;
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

import java.io.File;
import java.io.FileOutputStream;

import static cz.alrenex.androidskeleton.AppTests.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * J22: the insurance page lists the insurers, the chosen one is stored on the member and shown
 * with its contacts (a tap on the phone dials it), and a cropped card photo is uploaded and stored.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start(BackendServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    /**
     * Set by openWith; the tests read the stored card back through it.
     */
    private HealthRepository2 store;

    @After
    public void tearDown() throws Exception {
        AppTests.tearDown();
    }

    /**
     * Builds an insurer without storing it; openWith inserts it. Every insurer gets the same
     * address, so only the id, name and phone differ.
     */
    private static Insurance insurer(int id, String name, String phone) {
        Insurance insurance = new Insurance();
        insurance.setId(id);
        insurance.setName(name);
        insurance.setStreet("Main");
        insurance.setHouseNumber("5");
        insurance.setZip("11000");
        insurance.setCity("Prague");
        insurance.setPhone(phone);
        return insurance;
    }

    /** Stores Eva and the insurers, opens her insurance screen and lays out its list: a header, then a row each. */
    private BaseFragmentActivity openWith(Insurance... insurers) throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        ReminderPresenter injected = new ReminderPresenter();
        App.getAppComponent().inject(injected);
        // The presenter is built only to be injected; its preferences field is the repository used
        // here.
        store = injected.preferences;
        Card card = new Card();
        card.setId("card-eva");
        card.setName("Eva");
        // Reassigned to what the store emits, so newInstance receives the stored card.
        card = store.addHealthCard(card).toBlocking().first();
        // Opens the app's database file by its configured name and inserts each insurer with the
        // model's own content values into the DAO's table. The connection is closed before the
        // screen opens.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath(AppModule2.DATABASE_NAME).getPath(),
                null, SQLiteDatabase.OPEN_READWRITE);
        for (Insurance insurance : insurers) {
            db.insert(InsuranceDao.TABLE_NAME, null, insurance.contentValues());
        }
        db.close();

        BaseFragmentActivity activity = Robolectric.buildActivity(BaseFragmentActivity.class,
                BaseFragmentActivity.createIntent(app, InsuranceFragment.class.getName(),
                        InsuranceFragment.newInstance(card).getArguments(), "card-eva")).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(android.R.id.list);
        // The item count is the number of insurers plus one for the header. The test also waits
        // until the list is visible.
        await(() -> list.getAdapter().getItemCount() == insurers.length + 1 && list.getVisibility() == View.VISIBLE);
        // An exact 480×1600 measure and layout creates the child rows the tests click by index.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return activity;
    }

    @Test
    public void insurerIsChosenStoredAndCalledAndTheCardPhotoUploaded() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        BaseFragmentActivity activity = openWith(insurer(111, "General Health", "+420 111"),
                insurer(205, "Miners Fund", "+420 205"));
        RecyclerView list = (RecyclerView) activity.findViewById(android.R.id.list);
        // row 0 is the header: row 2 is the second insurer
        list.getChildAt(2).performClick();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_detail).getVisibility());
        assertEquals("Miners Fund", ((TextView) activity.findViewById(R.id.txt_name)).getText().toString());
        // The address is shown as street and house number, a newline, then zip and city.
        assertEquals("Main 5\n11000 Prague", ((TextView) activity.findViewById(R.id.txt_address)).getText().toString());
        // The choice is stored asynchronously; 205 is the id of the clicked insurer.
        await(() -> store.getHealthCardId("card-eva").toBlocking().first().getInsurance() == 205);

        // A resolve entry is registered for a dial intent with this data, so the phone tap has a
        // target.
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+420 205"));
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "com.android.dialer.Dialer";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(dial, dialer);
        activity.findViewById(R.id.txt_phone).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        // Compares the tel: URIs, including the space in the number.
        assertEquals(dial.getData(), started.getData());

        // the crop screen hands back the cropped photo, which is uploaded and stored on the member
        File photo = new File(app.getCacheDir(), "cropped.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        InsuranceFragment fragment = (InsuranceFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.layout_fragment);
        // The result goes to the fragment's onActivityResult directly, with request code 456.
        fragment.onActivityResult(456, Activity.RESULT_OK, new Intent().putExtra("file", photo.getAbsolutePath()));
        // Polls until the stored card's insurance-image flag is true.
        await(() -> store.getHealthCardId("card-eva").toBlocking().first().getInsuranceImage());
        // The see button becomes visible once the photo is handled.
        await(() -> activity.findViewById(R.id.btn_see).getVisibility() == View.VISIBLE);
    }

    @Test
    public void tappingTheHeaderRowChoosesNoInsurer() throws Exception {
        BaseFragmentActivity activity = openWith(insurer(111, "General Health", "+420 111"));
        RecyclerView list = (RecyclerView) activity.findViewById(android.R.id.list);
        list.getChildAt(0).performClick();
        // Runs any work the header click queued before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.view_detail).getVisibility());
        // After the header tap, the stored card's insurance reads 0, and the list stays visible
        // while the detail view stays hidden.
        assertEquals(0, store.getHealthCardId("card-eva").toBlocking().first().getInsurance());
    }
}
