/*
 * Runs the doctor add, edit, delete and list screens against the app's repository and a local
 * backend server started once for the class, so writes reach both the device store and the synced
 * database. Each test seeds a member card, opens screens in the generic fragment activity, fills
 * fields and saves, then waits for the activity to finish before reading the store back.
 * Asynchronous results are polled with await. The synced links are read with a one-shot database
 * listener.
 */
package cz.alrenex.androidskeleton.ui.fragment.contact;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.AutoCompleteTextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import cz.alrenex.androidskeleton.repository.PhoneContactsRepositoryTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.mvp.presenter.doctoredit.DoctorEditPresenter;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.fragment.dialog.DeleteConfirmDialogFragment;

import nhvisions.familycare.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;

import static cz.alrenex.androidskeleton.AppTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Doctor contacts: a doctor added from a member's screen is stored with the member (J24) and listed
 * on the contacts screen with the member's name (J23); from a member's list it opens in its editor,
 * is renamed and deleted (J24). A doctor saved for two members is linked to both on the device and
 * in the synced data, and an edit that removes one removes that link; a contact picked before the
 * contacts permission was granted fills the form once it is. A deleted doctor keeps no links.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorsTest {
    /**
     * Taken from the app component the screens are injected from, so the test reads the store the
     * screens write to.
     */
    private HealthRepository2 store;
    /**
     * The member card each test starts with; its id is passed to the screens and used to query the
     * doctors linked to it.
     */
    private Card card;

    @BeforeClass
    public static void startBackend() throws Exception {
        // One server serves every test in the class on the default port and is stopped after the
        // last one.
        BackendServer.start(BackendServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @Before
    public void setUp() throws Exception {
        // The presenter is built only as an injection target, to reach the repository and the
        // image uploader the component provides.
        DoctorEditPresenter injected = new DoctorEditPresenter();
        App.getAppComponent().inject(injected);
        store = injected.doctorRepository;
        card = new Card();
        card.setId("card-eva");
        card.setName("Eva");
        // Blocking on the add makes sure the card exists before any screen opens.
        store.addHealthCard(card).toBlocking().first();
        // the app's first REST call opens the anonymous account whose token signs the synced writes in
        injected.imageUploader.getUser().toBlocking().first();
    }

    @After
    public void tearDown() throws Exception {
        AppTests.tearDown();
    }

    /**
     * The card id goes into the intent with the fragment name and arguments; a null card id opens
     * a screen with no member, as the contacts screen is opened.
     */
    private static BaseFragmentActivity open(String fragment, Bundle args, String cardId) {
        return Robolectric.buildActivity(BaseFragmentActivity.class, BaseFragmentActivity.createIntent(
                RuntimeEnvironment.getApplication(), fragment, args, cardId)).setup().get();
    }

    /**
     * The activity shows its fragment in layout_fragment; after in-place navigation this returns
     * the new fragment.
     */
    private static Fragment shown(BaseFragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.layout_fragment);
    }

    /**
     * Measuring and laying out the recycler makes it bind and attach rows, so getChildAt returns
     * them; the height cap only needs to fit the few rows these tests add.
     */
    private static RecyclerView laidOut(RecyclerView recycler) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, 480, recycler.getMeasuredHeight());
        return recycler;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * An empty list is mapped to null so await keeps polling until the doctor is written; this
     * never returns an empty list and only suits cases where a doctor is expected.
     */
    private List<Doctor> doctorsOfEva() throws Exception {
        return await(() -> {
            List<Doctor> doctors = store.getDoctorsByName(card.getId()).toBlocking().first();
            return doctors.isEmpty() ? null : doctors;
        });
    }

    /** The doctor form as the member screen's add button opens it, filled in and saved. */
    private BaseFragmentActivity addDoctorForEva(String name) throws Exception {
        // The card travels under arg_member_family and its id is passed too, as the member
        // screen's add button does.
        Bundle args = new Bundle();
        args.putParcelable("arg_member_family", card);
        BaseFragmentActivity add = open(AddDoctorFragment.class.getName(), args, card.getId());
        type(add, R.id.edit_name, name);
        type(add, R.id.edit_phone, "+420123456789");
        type(add, R.id.edit_specialization, "Dentist");
        add.findViewById(R.id.btn_edit_add).performClick();
        // Finishing marks the save as complete; the activity is returned so callers can check its
        // result code.
        await(add::isFinishing);
        return add;
    }

    @Test
    public void doctorAddedForAMemberIsStoredWithTheMemberAndListedOnTheContactsScreen() throws Exception {
        BaseFragmentActivity add = addDoctorForEva("Dr. Novak");
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        Doctor stored = doctorsOfEva().get(0);
        assertEquals("Dr. Novak", stored.getName());
        assertEquals("Dentist", stored.getSpecialization());

        // the contacts screen (all doctors) shows it with its member; a tap opens its editor in place
        BaseFragmentActivity contacts = open(DoctorsFragment.class.getName(), null, null);
        RecyclerView list = (RecyclerView) shown(contacts).getView().findViewById(android.R.id.list);
        // The adapter fills asynchronously, so its count is awaited before laying out.
        await(() -> list.getAdapter().getItemCount() == 1);
        View row = laidOut(list).getChildAt(0);
        assertEquals("Dr. Novak", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("+420123456789", ((TextView) row.findViewById(R.id.txt_phone)).getText().toString());
        assertEquals("Eva", ((TextView) row.findViewById(R.id.txt_members)).getText().toString());
        // Here a tap swaps the editor into the same activity instead of starting a new one, hence
        // the idle and the check of the shown fragment.
        row.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shown(contacts) instanceof EditDoctorFragment);
        assertEquals("Dr. Novak", ((EditText) contacts.findViewById(R.id.edit_name)).getText().toString());
    }

    @Test
    public void doctorOpenedFromAMembersListIsRenamedAndThenDeleted() throws Exception {
        addDoctorForEva("Dr. Old");
        String id = doctorsOfEva().get(0).getId();
        // Arguments built by newInstance with the card give the member's own list, where a tap
        // starts a separate editor activity.
        BaseFragmentActivity member = open(DoctorsFragment.class.getName(),
                ((Fragment) DoctorsFragment.newInstance(card)).getArguments(), card.getId());
        RecyclerView list = (RecyclerView) shown(member).getView().findViewById(android.R.id.list);
        await(() -> list.getAdapter().getItemCount() == 1);
        laidOut(list).getChildAt(0).performClick();
        // Robolectric only records this intent, so it is reused below to build the editor
        // activity.
        Intent editIntent = shadowOf(member).getNextStartedActivity();
        assertEquals(EditDoctorFragment.class.getName(), editIntent.getStringExtra("arg_fragment_name"));

        BaseFragmentActivity edit = Robolectric.buildActivity(BaseFragmentActivity.class, editIntent).setup().get();
        assertEquals("Dr. Old", ((EditText) edit.findViewById(R.id.edit_name)).getText().toString());
        type(edit, R.id.edit_name, "Dr. New");
        edit.findViewById(R.id.btn_edit_add).performClick();
        await(edit::isFinishing);
        // One entry with the same id shows the edit updated the doctor in place rather than adding
        // another.
        List<Doctor> doctors = doctorsOfEva();
        assertEquals(1, doctors.size());
        assertEquals(id, doctors.get(0).getId());
        assertEquals("Dr. New", doctors.get(0).getName());

        // delete through the menu and the confirmation dialog
        BaseFragmentActivity again = Robolectric.buildActivity(BaseFragmentActivity.class, editIntent).setup().get();
        // The delete menu item is fed straight to the fragment; the idle lets the confirmation
        // dialog's transaction commit so it can be found by its tag.
        shown(again).onOptionsItemSelected(new RoboMenuItem(R.id.action_delete));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DeleteConfirmDialogFragment confirm = (DeleteConfirmDialogFragment) again.getSupportFragmentManager()
                .findFragmentByTag(DeleteConfirmDialogFragment.TAG);
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(again::isFinishing);
        // Both the member's list and the list of all doctors must empty, so the doctor itself is
        // gone, not only its link to the member.
        await(() -> store.getDoctorsByName(card.getId()).toBlocking().first().isEmpty()
                && store.getDoctorList().toBlocking().first().isEmpty());
    }

    @Test
    public void deletedDoctorIsNoLongerLinkedToTheMember() throws Exception {
        addDoctorForEva("Dr. Novak");
        Doctor doctor = doctorsOfEva().get(0);
        // createArguments builds the editor's arguments from the stored doctor, with no card id,
        // as the contacts screen opens it.
        BaseFragmentActivity edit = open(EditDoctorFragment.class.getName(), EditDoctorFragment.createArguments(doctor), null);
        shown(edit).onOptionsItemSelected(new RoboMenuItem(R.id.action_delete));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((AlertDialog) ((DeleteConfirmDialogFragment) edit.getSupportFragmentManager().findFragmentByTag(
                DeleteConfirmDialogFragment.TAG)).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(edit::isFinishing);
        // getDoctorCards lists the doctor's member links; empty after the delete means the links
        // went with the doctor.
        assertTrue(store.getDoctorCards(doctor.getId()).toBlocking().first().isEmpty());
    }

    /** The doctor ids linked to the member in the synced data (contactsInCards/{card}). */
    private static List<Object> syncedLinks(String cardId) {
        // The listener fills this list later, on the database callback, so the returned list may
        // still be empty; callers poll it with await until it holds the expected ids.
        List<Object> doctors = new ArrayList<>();
        FirebaseDatabase.getInstance().getReference("contactsInCards").child(cardId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override public void onDataChange(DataSnapshot snapshot) {
                        // Each child under the card is a map whose contact field holds a doctor
                        // id; no data gives null and leaves the list empty, as does a cancelled
                        // read.
                        Object links = snapshot.getValue(Object.class);
                        if (links != null) {
                            for (Object link : ((Map<?, ?>) links).values()) {
                                doctors.add(((Map<?, ?>) link).get("contact"));
                            }
                        }
                    }
                    @Override public void onCancelled(DatabaseError error) { }
                });
        return doctors;
    }

    @Test
    public void doctorSavedForTwoMembersIsLinkedToBothAndAnEditThatRemovesOneRemovesItsLink() throws Exception {
        Card jan = new Card();
        jan.setId("card-jan");
        jan.setName("Jan");
        store.addHealthCard(jan).toBlocking().first();
        Bundle args = new Bundle();
        args.putParcelable("arg_member_family", card);
        BaseFragmentActivity add = open(AddDoctorFragment.class.getName(), args, card.getId());
        type(add, R.id.edit_name, "Dr. Novak");
        AutoCompleteTextView members = (AutoCompleteTextView) add.findViewById(R.id.edit_add_user);
        // The member suggestions hold a single entry here, the second card, once the adapter is
        // set and loaded.
        await(() -> members.getAdapter() != null && members.getAdapter().getCount() == 1);
        // The item listener is called directly with position 0, as tapping the first suggestion
        // would.
        members.getOnItemClickListener().onItemClick(null, null, 0, 0); // Jan picked
        add.findViewById(R.id.btn_edit_add).performClick();
        await(add::isFinishing);
        String id = doctorsOfEva().get(0).getId();
        // Two links on the device: the card the form was opened for and the picked one.
        assertEquals(2, store.getDoctorCards(id).toBlocking().first().size());
        // Synced links arrive later, so both cards' lists are polled until each holds the new id.
        await(() -> syncedLinks("card-eva").contains(id) && syncedLinks("card-jan").contains(id));

        // the editor, as the contacts screen opens it, with Jan removed
        Doctor doctor = store.getDoctorList().toBlocking().first().get(0);
        BaseFragmentActivity edit = open(EditDoctorFragment.class.getName(), EditDoctorFragment.createArguments(doctor), null);
        // The editor lists its assigned members in no fixed order, so the row to remove is found
        // by its name.
        RecyclerView assigned = laidOut((RecyclerView) edit.findViewById(R.id.view_recycler));
        assertEquals(2, assigned.getChildCount());
        View janRow = "Jan".equals(((TextView) assigned.getChildAt(0).findViewById(R.id.txt_name)).getText().toString())
                ? assigned.getChildAt(0) : assigned.getChildAt(1);
        janRow.findViewById(R.id.btn_remove).performClick();
        edit.findViewById(R.id.btn_edit_add).performClick();
        await(edit::isFinishing);
        // Waits until the device keeps one link and the removed card's synced list no longer holds
        // the id.
        await(() -> store.getDoctorCards(id).toBlocking().first().size() == 1 && !syncedLinks("card-jan").contains(id));
        assertEquals("card-eva", store.getDoctorCards(id).toBlocking().first().get(0).getCardId());
        // The kept card's synced list must hold exactly this id, so the edit neither duplicated
        // nor dropped the kept link.
        assertEquals(Collections.singletonList(id), syncedLinks("card-eva"));
    }

    @Test
    public void contactPickedBeforeThePermissionIsGrantedFillsTheFormOnceItIs() throws Exception {
        // A test contacts provider registered under the contacts authority gives the form's query
        // for the picked contact a provider to answer it.
        ProviderInfo info = new ProviderInfo();
        info.authority = ContactsContract.AUTHORITY;
        Robolectric.buildContentProvider(PhoneContactsRepositoryTest.Contacts.class).create(info);
        Context app = RuntimeEnvironment.getApplication();
        // Checks that the app declares READ_CONTACTS, which the runtime request below depends on.
        assertTrue(Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions).contains(Manifest.permission.READ_CONTACTS));

        BaseFragmentActivity add = open(AddDoctorFragment.class.getName(), new Bundle(), null);
        add.findViewById(R.id.btn_pick).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The result arrives before the permission is held, so the form requests it instead of
        // reading the contact; the request is awaited because it may come after the result is
        // handled.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "11")));
        ShadowActivity.PermissionsRequest request = await(() -> shadowOf(add).getLastRequestedPermission());
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);

        // Granting on the application and then calling onRequestPermissionsResult by hand plays
        // the user's answer, since Robolectric shows no permission dialog.
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.READ_CONTACTS);
        add.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        // The form must keep the picked contact's uri across the request and read it only once the
        // grant arrives.
        await(() -> "MUDr. Novak".equals(((EditText) add.findViewById(R.id.edit_name)).getText().toString()));
        assertEquals("+420 222", ((EditText) add.findViewById(R.id.edit_phone)).getText().toString());
    }
}
