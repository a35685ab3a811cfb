/*
 * Checks which preventive-inspection content the inspections screen shows for a female member card
 * of a given birth date. Each test stores the card through the injected repository, then opens the
 * screen for it in a fragment host activity. An adult card fills the RecyclerView with inspection
 * rows, which are read by binding a detached view holder for each position. A child card,
 * including one ten days short of eighteen, gets a WebView loading the bundled child HTML asset
 * and an empty list instead. Every test relies on setUp taking the repository from a freshly
 * injected presenter and on tearDown resetting the app afterwards.
 */
package cz.alrenex.androidskeleton.ui.fragment.inspection;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.mvp.presenter.ReminderPresenter;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;

import nhvisions.familycare.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Calendar;
import java.util.Scanner;

import static cz.alrenex.androidskeleton.AppTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J20: the preventive inspections page lists those the app ships with for the member's age and
 * gender; a child gets the child text, which ships with the app, instead.
 */
@RunWith(RobolectricTestRunner.class)
public class InspectionsByAgeTest {

    /**
     * The app's repository, read from an injected presenter, so cards stored here are the ones the
     * opened screen reads.
     */
    private HealthRepository2 store;

    @Before
    public void setUp() {
        // The presenter is built only so injection fills it; its preferences field then hands over
        // the repository.
        ReminderPresenter injected = new ReminderPresenter();
        App.getAppComponent().inject(injected);
        store = injected.preferences;
    }

    @After
    public void tearDown() throws Exception {
        AppTests.tearDown();
    }

    /**
     * The bornYear parameter is really an age in whole years, and one extra month keeps the
     * birthday safely past: 50 gives a date 50 years and 1 month ago, which is age 50.
     */
    private BaseFragmentActivity open(String id, int bornYear) {
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -bornYear);
        born.add(Calendar.MONTH, -1);
        return open(id, born);
    }

    private BaseFragmentActivity open(String id, Calendar born) {
        Card card = new Card();
        card.setId(id);
        card.setName(id);
        card.setGender("female");
        card.setBirthDate(born.getTime());
        // Blocks on the first emission so the card is stored before the screen opens, and keeps
        // the returned card so the fragment arguments carry the stored version.
        card = store.addHealthCard(card).toBlocking().first();
        // The id is passed as the last createIntent argument; setup() drives create, start and
        // resume so the fragment is attached when the activity is returned.
        return Robolectric.buildActivity(BaseFragmentActivity.class, BaseFragmentActivity.createIntent(
                RuntimeEnvironment.getApplication(), InspectionsFragment.class.getName(),
                InspectionsFragment.newInstance(card).getArguments(), id)).setup().get();
    }

    /**
     * Reads one text field of any row by creating and binding a fresh view holder, so rows never
     * laid out on screen can be checked too; the raw adapter type is why the unchecked warning is
     * suppressed.
     */
    @SuppressWarnings("unchecked")
    private static String row(RecyclerView list, int position, int field) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(field)).getText().toString();
    }

    @Test
    public void adultSeesTheInspectionsForHerAgeAndGenderAndAChildTheChildText() throws Exception {
        BaseFragmentActivity adult = open("card-eva", 50);
        RecyclerView list = (RecyclerView) adult.findViewById(android.R.id.list);
        // The list fills asynchronously, so await polls until at least one row exists before the
        // count is asserted.
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, list.getVisibility());
        // the inspections the app ships with, for a woman of 50
        assertEquals(5, list.getAdapter().getItemCount());
        // Rows are checked by position: the first, fourth and fifth of the five.
        assertEquals("Gynaecological check-up", row(list, 0, R.id.txt_name));
        assertEquals("Mammography", row(list, 3, R.id.txt_name));
        // The interval text of a row sits in txt_alt_label, not in the name field.
        assertEquals("every 2 years", row(list, 3, R.id.txt_alt_label));
        assertEquals("Colorectal cancer screening", row(list, 4, R.id.txt_name));

        BaseFragmentActivity child = open("card-tom", 6);
        // For a child the screen places a WebView at view_empty; await polls until findViewById
        // returns it.
        WebView text = await(() -> (WebView) child.findViewById(R.id.view_empty));
        // Running the main looper's pending tasks lets the load happen, so the shadow can report
        // the last loaded URL.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("file:///android_asset/child_text.html", shadowOf(text).getLastLoadedUrl());
        // The \A delimiter makes Scanner return the whole stream as one token, so the check looks
        // at the entire shipped page.
        try (InputStream page = child.getAssets().open("child_text.html")) {
            assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("<h3>"));
        }
        // A child's list adapter stays empty; the WebView replaces the rows.
        assertEquals(0, ((RecyclerView) child.findViewById(android.R.id.list)).getAdapter().getItemCount());
    }

    @Test
    public void memberTenDaysBeforeHerEighteenthBirthdayStillGetsTheChildText() throws Exception {
        // Eighteen years back, then ten days forward: the eighteenth birthday is ten days away, so
        // the member is still 17.
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -18);
        born.add(Calendar.DAY_OF_MONTH, 10);
        BaseFragmentActivity almostAdult = open("card-ann", born);
        RecyclerView list = (RecyclerView) almostAdult.findViewById(android.R.id.list);
        // Waits for either outcome, so a wrong branch fails on the assertions below instead of on
        // a timeout.
        await(() -> almostAdult.findViewById(R.id.view_empty) != null || list.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();

        WebView text = (WebView) almostAdult.findViewById(R.id.view_empty);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("file:///android_asset/child_text.html", shadowOf(text).getLastLoadedUrl());
    }
}
