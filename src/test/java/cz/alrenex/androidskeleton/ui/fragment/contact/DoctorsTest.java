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
 * is renamed and deleted (J24).
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorsTest {
    private HealthRepository2 store;
    private Card card;

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start(BackendServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @Before
    public void setUp() throws Exception {
        DoctorEditPresenter injected = new DoctorEditPresenter();
        App.getAppComponent().inject(injected);
        store = injected.doctorRepository;
        card = new Card();
        card.setId("card-eva");
        card.setName("Eva");
        store.addHealthCard(card).toBlocking().first();
        // the app's first REST call opens the anonymous account whose token signs the synced writes in
        injected.imageUploader.getUser().toBlocking().first();
    }

    @After
    public void tearDown() throws Exception {
        AppTests.tearDown();
    }

    private static BaseFragmentActivity open(String fragment, Bundle args, String cardId) {
        return Robolectric.buildActivity(BaseFragmentActivity.class, BaseFragmentActivity.createIntent(
                RuntimeEnvironment.getApplication(), fragment, args, cardId)).setup().get();
    }

    private static Fragment shown(BaseFragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.layout_fragment);
    }

    private static RecyclerView laidOut(RecyclerView recycler) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, 480, recycler.getMeasuredHeight());
        return recycler;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private List<Doctor> doctorsOfEva() throws Exception {
        return await(() -> {
            List<Doctor> doctors = store.getDoctorsByName(card.getId()).toBlocking().first();
            return doctors.isEmpty() ? null : doctors;
        });
    }

    /** The doctor form as the member screen's add button opens it, filled in and saved. */
    private BaseFragmentActivity addDoctorForEva(String name) throws Exception {
        Bundle args = new Bundle();
        args.putParcelable("arg_member_family", card);
        BaseFragmentActivity add = open(AddDoctorFragment.class.getName(), args, card.getId());
        type(add, R.id.edit_name, name);
        type(add, R.id.edit_phone, "+420123456789");
        type(add, R.id.edit_specialization, "Dentist");
        add.findViewById(R.id.btn_edit_add).performClick();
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
        await(() -> list.getAdapter().getItemCount() == 1);
        View row = laidOut(list).getChildAt(0);
        assertEquals("Dr. Novak", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("+420123456789", ((TextView) row.findViewById(R.id.txt_phone)).getText().toString());
        assertEquals("Eva", ((TextView) row.findViewById(R.id.txt_members)).getText().toString());
        row.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shown(contacts) instanceof EditDoctorFragment);
        assertEquals("Dr. Novak", ((EditText) contacts.findViewById(R.id.edit_name)).getText().toString());
    }

    @Test
    public void doctorOpenedFromAMembersListIsRenamedAndThenDeleted() throws Exception {
        addDoctorForEva("Dr. Old");
        String id = doctorsOfEva().get(0).getId();
        BaseFragmentActivity member = open(DoctorsFragment.class.getName(),
                ((Fragment) DoctorsFragment.newInstance(card)).getArguments(), card.getId());
        RecyclerView list = (RecyclerView) shown(member).getView().findViewById(android.R.id.list);
        await(() -> list.getAdapter().getItemCount() == 1);
        laidOut(list).getChildAt(0).performClick();
        Intent editIntent = shadowOf(member).getNextStartedActivity();
        assertEquals(EditDoctorFragment.class.getName(), editIntent.getStringExtra("arg_fragment_name"));

        BaseFragmentActivity edit = Robolectric.buildActivity(BaseFragmentActivity.class, editIntent).setup().get();
        assertEquals("Dr. Old", ((EditText) edit.findViewById(R.id.edit_name)).getText().toString());
        type(edit, R.id.edit_name, "Dr. New");
        edit.findViewById(R.id.btn_edit_add).performClick();
        await(edit::isFinishing);
        List<Doctor> doctors = doctorsOfEva();
        assertEquals(1, doctors.size());
        assertEquals(id, doctors.get(0).getId());
        assertEquals("Dr. New", doctors.get(0).getName());

        // delete through the menu and the confirmation dialog
        BaseFragmentActivity again = Robolectric.buildActivity(BaseFragmentActivity.class, editIntent).setup().get();
        shown(again).onOptionsItemSelected(new RoboMenuItem(R.id.action_delete));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DeleteConfirmDialogFragment confirm = (DeleteConfirmDialogFragment) again.getSupportFragmentManager()
                .findFragmentByTag(DeleteConfirmDialogFragment.TAG);
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(again::isFinishing);
        await(() -> store.getDoctorsByName(card.getId()).toBlocking().first().isEmpty()
                && store.getDoctorList().toBlocking().first().isEmpty());
    }
}
