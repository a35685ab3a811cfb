/*
 * Seeds a card through the repository of a fresh MyFamilyAdapter, builds FamilyMemberActivity for
 * it, and drives the screen through its exposed fields: the add button, the health type recycler,
 * the view pager and the toolbar menu. Screens it starts are not launched by the system. The test
 * reads each started intent from the shadow activity and, where the form itself matters, builds a
 * BaseFragmentActivity from that intent. A local backend runs for the whole class,
 * AppTests.tearDown clears state after each test, and asynchronous loads are waited on with
 * AppTests.await.
 */
package cz.alrenex.androidskeleton.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.adapter.MyFamilyAdapter;
import cz.alrenex.androidskeleton.ui.fragment.contact.AddDoctorFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.RecordEditDialogFragment;
import cz.alrenex.androidskeleton.ui.fragment.family.AddFamilyMemberTest;
import cz.alrenex.androidskeleton.ui.fragment.family.EditFamilyMemberFragment;
import cz.alrenex.androidskeleton.ui.fragment.family.NotificationSettingsFragment;
import cz.alrenex.androidskeleton.ui.fragment.inspection.InspectionsFragment;
import cz.alrenex.androidskeleton.ui.fragment.record.AddNewTreatmentFragment;
import cz.alrenex.androidskeleton.ui.view.ItemClickSupport;
import cz.alrenex.androidskeleton.utils.HealthFormatUtils;

import java.util.Date;
import java.util.concurrent.Callable;

import nhvisions.familycare.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static cz.alrenex.androidskeleton.AppTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A member's screen (J10): its add button opens the panel of the app's 11 health entry types, each
 * opening its form (the first a new treatment for the member; inspection and vaccine with the
 * member's doctors), and adds a doctor on the doctors
 * page; its toolbar opens the member's edit form (J09), where a pet stays a pet, and notification
 * settings (J30), and its last page holds the preventive inspections (J20), still there after a swipe
 * away and back; the add button shows on the records and doctors pages only.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyMemberTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once before any test, because the screen and the forms talk to the backend.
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

    /**
     * The default member shared by all tests; the pet test copies it and changes its id, type and
     * weight.
     */
    private static Card eva() {
        Card card = new Card();
        card.setId("card-eva");
        card.setName("Eva");
        card.setGender("female");
        card.setNationality(-1);
        return card;
    }

    private static FamilyMemberActivity openEva() {
        return open(eva());
    }

    /**
     * Stores the card first and blocks until that is done, so the screen finds it. setup() then
     * runs the activity through create, start and resume.
     */
    private static FamilyMemberActivity open(Card card) {
        new MyFamilyAdapter().repository.addHealthCard(card).toBlocking().first();
        return Robolectric.buildActivity(FamilyMemberActivity.class,
                FamilyMemberActivity.createIntent(RuntimeEnvironment.getApplication(), card)).setup().get();
    }

    @Test
    public void addButtonOpensTheEntryPanelAndTheDoctorForm() throws Exception {
        FamilyMemberActivity activity = openEva();
        // The types load asynchronously; the loop below relies on all 11, indexed 0 to 10.
        await(() -> activity.healthAdapter.healthTypes.size() == 11);
        for (int type = 0; type <= 10; type++) {
            // Each entry's title matches the HealthFormatUtils title for its index.
            assertEquals(activity.getString(HealthFormatUtils.getHealthTypeTitle(type)),
                    activity.healthAdapter.healthTypes.get(type).getText());
            // The icon observable must emit exactly one non-null value; single() fails on none or
            // several.
            assertNotNull(activity.healthAdapter.healthTypes.get(type).getIcon().toBlocking().single());
        }
        // The click opens the entry panel.
        activity.addButton.performClick();
        assertEquals(View.VISIBLE, activity.healthRecycler.getVisibility());
        // The recycler's rows appear only after the adapter has bound them, so the test waits
        // before reading the first child.
        await(() -> activity.healthRecycler.getChildCount() > 0);
        View first = activity.healthRecycler.getChildAt(0);
        assertEquals(activity.getString(R.string.actual_healing), ((TextView) first.findViewById(R.id.txt_name)).getText().toString());
        // The first entry opens a new treatment for this member, with the card id and the whole
        // card passed along.
        first.performClick();
        Intent treatment = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddNewTreatmentFragment.class.getName(), treatment.getStringExtra("arg_fragment_name"));
        assertEquals("card-eva", treatment.getStringExtra("arg_card_id"));
        assertEquals("Eva", ((Card) treatment.getBundleExtra("arg_fragment_args").getParcelable("arg_card")).getName());
        // every entry opens its form, or the quick dialog of a simple record
        ItemClickSupport.OnItemClickListener entries = ItemClickSupport.from(activity.healthRecycler).onItemClickListener;
        // Calls the recycler's click listener directly with a null view, so every position can be
        // hit whether or not its row has a child view.
        for (int position = 1; position <= 10; position++) {
            entries.onItemClick(activity.healthRecycler, position, null);
            // Runs pending fragment transactions so a dialog shown by the click can be found by
            // its tag right away.
            activity.getSupportFragmentManager().executePendingTransactions();
            RecordEditDialogFragment dialog = (RecordEditDialogFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(RecordEditDialogFragment.TAG);
            if (dialog != null) {
                // The dialog is closed before the next click so the next lookup does not find this
                // one again.
                dialog.dismissAllowingStateLoss();
                activity.getSupportFragmentManager().executePendingTransactions();
            } else {
                // getNextStartedActivity removes the intent it returns, so each iteration checks
                // only the screen its own click started.
                assertNotNull(shadowOf(activity).getNextStartedActivity());
            }
        }

        activity.onBackPressed();
        // Back first closes the panel instead of leaving the screen.
        assertEquals(View.GONE, activity.healthRecycler.getVisibility());
        // Page 1 is the doctors page, where the add button opens the doctor form for this member.
        activity.viewPager.setCurrentItem(1);
        activity.addButton.performClick();
        Intent doctor = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddDoctorFragment.class.getName(), doctor.getStringExtra("arg_fragment_name"));
        assertEquals("card-eva", ((Card) doctor.getBundleExtra("arg_fragment_args").getParcelable("arg_member_family")).getId());
    }

    @Test
    public void inspectionAndVaccineFromTheAddPanelOpenTheirForm() throws Exception {
        FamilyMemberActivity activity = openEva();
        // the stored card, followed by the screen, comes with the member's doctors
        await(() -> activity.card.getContacts() != null && activity.healthAdapter.healthTypes.size() == 11);
        // Positions 2 and 4 are the two entries whose form must show the doctor field.
        for (int position : new int[]{2, 4}) {
            ItemClickSupport.from(activity.healthRecycler).onItemClickListener.onItemClick(activity.healthRecycler, position, null);
            // The started intent is built into a real form activity to check its layout.
            BaseFragmentActivity form = Robolectric.buildActivity(BaseFragmentActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            assertNotNull(form.findViewById(R.id.edit_doctor));
        }
    }

    @Test
    public void toolbarOpensTheEditFormAndTheNotificationSettingsAndTheLastPageTheInspections() throws Exception {
        FamilyMemberActivity activity = openEva();
        FragmentPagerAdapter pages = (FragmentPagerAdapter) activity.viewPager.getAdapter();
        // The pager's last page holds the inspections.
        assertTrue(pages.getItem(pages.getCount() - 1) instanceof InspectionsFragment);

        // clickMenuItem returns true only if the menu item was handled.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_notification_settings));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotificationSettingsFragment.class.getName(), settings.getStringExtra("arg_fragment_name"));
        assertEquals("card-eva", ((Card) settings.getBundleExtra("arg_fragment_args").getParcelable("arg_card")).getId());

        // a change saved on the edit form shows on the member's screen
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_edit));
        // The edit form is started for a result, which is handed back by hand through
        // receiveResult.
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        BaseFragmentActivity form = Robolectric.buildActivity(BaseFragmentActivity.class, edit.intent).setup().get();
        assertEquals(EditFamilyMemberFragment.class.getName(), edit.intent.getStringExtra("arg_fragment_name"));
        EditText name = (EditText) form.findViewById(R.id.edit_name);
        assertEquals("Eva", name.getText().toString());
        name.setText("Eva Nova");
        form.findViewById(R.id.btn_edit_add).performClick();
        // Saving finishes the form once the change is stored.
        await(form::isFinishing);
        shadowOf(activity).receiveResult(edit.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertEquals("Eva Nova", activity.getTitle().toString());

        // the member deleted there: the screen closes
        shadowOf(activity).receiveResult(edit.intent, 1, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void petRenamedOnTheEditFormStaysAPet() throws Exception {
        // A copy of Eva turned into a pet: type 1, weight 4.5.
        Card rex = eva();
        rex.setId("card-rex");
        rex.setType(1);
        rex.setWeight(4.5f);
        FamilyMemberActivity activity = open(rex);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_edit));
        BaseFragmentActivity form = Robolectric.buildActivity(BaseFragmentActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) form.findViewById(R.id.edit_name)).setText("Rex");
        form.findViewById(R.id.btn_edit_add).performClick();
        await(form::isFinishing);
        // Reads the card back from the store to check that renaming kept the type and weight.
        Card stored = new MyFamilyAdapter().repository.getHealthCardId("card-rex").toBlocking().first();
        assertEquals("Rex", stored.getName());
        assertEquals(1, stored.getType());
        assertEquals(4.5f, stored.getWeight(), 0.01f);
        // The synced type comes back as a Long, hence 1L.
        assertEquals(1L, AddFamilyMemberTest.synced("card-rex", "type"));
    }

    @Test
    public void inspectionsStayAfterSwipingAwayAndBackAndTheAddButtonOnlyOnRecordsAndDoctors() throws Exception {
        Card eva = eva();
        // Born about 50 years ago: 50 × 366 days in milliseconds is 1,581,120,000,000. 50L keeps
        // the product in long arithmetic, because as an int it would overflow past 2,147,483,647.
        eva.setBirthDate(new Date(System.currentTimeMillis() - 50L * 366 * 24 * 3600 * 1000));
        FamilyMemberActivity activity = open(eva);
        // Page 5 is the inspections page, where the add button is hidden.
        activity.viewPager.setCurrentItem(5);
        assertEquals(View.GONE, activity.addButton.getVisibility());
        // The fragment is found by the "android:switcher:<pager id>:<position>" tag that
        // FragmentPagerAdapter gives it. It is looked up again on every call, because its view can
        // be replaced.
        Callable<View> list = () -> activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":5").getView().findViewById(android.R.id.list);
        await(() -> list.call().getVisibility() == View.VISIBLE);
        activity.viewPager.setCurrentItem(0);
        // The records page shows the add button again.
        assertEquals(View.VISIBLE, activity.addButton.getVisibility());
        activity.viewPager.setCurrentItem(5);
        // Lets the page switch settle, then the list must already be visible without waiting for a
        // reload.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.call().getVisibility());
    }
}
