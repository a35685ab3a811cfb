/*
 * Tests the doctor visit form from rejection through to deletion, with a local BackendServer
 * running for the class. A visit dated last year is refused with a date error. The same form,
 * re-picked for next year, saves one visit with a reminder at the visit's time and creates its
 * node under cards/<card>/visits in the Firebase database. The edit screen then deletes the visit
 * after confirmation and must remove its reminder and synced node too. Helpers open a screen in a
 * host activity, wait for a dialog fragment to show, pick a date and time through the dialogs, and
 * read the field error wherever it is displayed.
 */
package cz.alrenex.androidskeleton.ui.fragment.record;

import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.DoctorVisit;
import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.mvp.presenter.family.RecordsPresenter;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.fragment.dialog.DatePickerDialogFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.DeleteConfirmDialogFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.TimePickerDialogFragment;
import cz.alrenex.androidskeleton.ui.fragment.family.EditDoctorVisitFragment;

import nhvisions.familycare.R;

import backend.BackendServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

import static cz.alrenex.androidskeleton.AppTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A member's doctor visit (J16): the form refuses a visit in the past, stores a future one with its
 * reminder on the device and in the synced data, and the edit screen deletes it with its reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorVisitScreenTest {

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

    /**
     * The add and edit screens both take AddDoctorVisitFragment.newInstance arguments; a null
     * visit opens an empty form, and the card id goes in as the last intent argument.
     */
    private static BaseFragmentActivity open(Class<? extends Fragment> screen, DoctorVisit visit, Card card) {
        return Robolectric.buildActivity(BaseFragmentActivity.class, BaseFragmentActivity.createIntent(
                RuntimeEnvironment.getApplication(), screen.getName(),
                AddDoctorVisitFragment.newInstance(visit, card), card.getId())).setup().get();
    }

    /**
     * Polls the fragment manager until a fragment of the given type has a live dialog, keeping the
     * last match when several exist; await returns once the result is non-null.
     */
    private static <T extends DialogFragment> T shown(BaseFragmentActivity activity, Class<T> type) throws Exception {
        return await(() -> {
            T last = null;
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null) {
                    last = type.cast(f);
                }
            }
            return last;
        });
    }

    /**
     * The error may be set on a wrapping TextInputLayout or on the field itself, so the parent
     * decides where it is read.
     */
    private static CharSequence error(EditText field) {
        return field.getParent() instanceof TextInputLayout
                ? ((TextInputLayout) field.getParent()).getError() : field.getError();
    }

    /**
     * Clicking the date field shows the date dialog; 10 March of the given year is set, then the
     * time dialog that follows gets 09:30. year - 1 gives a past date and year + 1 a future one,
     * whatever today is. Each dialog is dismissed before the next lookup.
     */
    private static void pick(AddDoctorVisitFragment form, BaseFragmentActivity activity, int year) throws Exception {
        form.date.performClick();
        DatePickerDialogFragment date = shown(activity, DatePickerDialogFragment.class);
        date.onDateSet(null, year, Calendar.MARCH, 10);
        date.dismiss();
        TimePickerDialogFragment time = shown(activity, TimePickerDialogFragment.class);
        time.onTimeSet(null, 9, 30);
        time.dismiss();
    }

    /**
     * Returns whatever the listener has set by the time addListenerForSingleValueEvent returns; if
     * the callback has not run by then, or is cancelled, the answer is false.
     */
    private static boolean synced(String cardId, String visitId) {
        boolean[] exists = new boolean[1];
        FirebaseDatabase.getInstance().getReference().child("cards").child(cardId).child("visits").child(visitId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override public void onDataChange(DataSnapshot snapshot) { exists[0] = snapshot.exists(); }
                    @Override public void onCancelled(DatabaseError error) { }
                });
        return exists[0];
    }

    @Test
    public void visitInThePastIsRefusedAFutureOneIsStoredWithItsReminderAndDeleted() throws Exception {
        RecordsPresenter injected = new RecordsPresenter();
        App.getAppComponent().inject(injected);
        HealthRepository2 store = injected.recordService;
        Card card = new Card();
        card.setId("card-eva");
        card.setName("Eva");
        store.addHealthCard(card).toBlocking().first();
        // This year, used to pick a date one year back and one year ahead.
        int year = Calendar.getInstance().get(Calendar.YEAR);

        BaseFragmentActivity add = open(AddDoctorVisitFragment.class, null, card);
        AddDoctorVisitFragment form = (AddDoctorVisitFragment) add.getSupportFragmentManager()
                .findFragmentById(R.id.layout_fragment);
        form.name.setText("Dr. Novak");
        form.label.setText("Check-up");
        pick(form, add, year - 1);
        // clickMenuItem returns true only when the menu item was handled.
        assertTrue(shadowOf(add).clickMenuItem(R.id.action_save));
        assertEquals(add.getString(R.string.error_date_future), String.valueOf(error(form.date)));
        // The refused save leaves the form open for a new date.
        assertFalse(add.isFinishing());

        pick(form, add, year + 1);
        assertTrue(shadowOf(add).clickMenuItem(R.id.action_save));
        // The save is asynchronous and the activity finishes once it is done, so later reads see
        // the stored visit.
        await(add::isFinishing);
        List<DoctorVisit> visits = store.getDoctorVisits(card.getId(), false).toBlocking().first();
        assertEquals(1, visits.size());
        DoctorVisit visit = visits.get(0);
        assertEquals("Dr. Novak", visit.getName());
        assertEquals("Check-up", visit.getLabel());
        Calendar at = Calendar.getInstance();
        at.setTime(visit.getDate());
        assertEquals(year + 1, at.get(Calendar.YEAR));
        // Hour 9 comes from the 09:30 picked in the time dialog.
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
        List<HealthNotification> reminders = store.getNotificationsFor(visit.getId()).toBlocking().first();
        assertEquals(1, reminders.size());
        // The reminder time equals the visit time exactly.
        assertEquals(visit.getDate(), reminders.get(0).getNotifyAt());
        assertTrue(synced(card.getId(), visit.getId()));

        // the records page opens the visit in the edit screen, whose delete removes it with its reminder
        BaseFragmentActivity edit = open(EditDoctorVisitFragment.class, visit, card);
        EditDoctorVisitFragment editor = (EditDoctorVisitFragment) edit.getSupportFragmentManager()
                .findFragmentById(R.id.layout_fragment);
        assertEquals("Dr. Novak", editor.name.getText().toString());
        // Delete first asks for confirmation, and the positive button of that dialog confirms.
        assertTrue(shadowOf(edit).clickMenuItem(R.id.action_delete));
        ((AlertDialog) shown(edit, DeleteConfirmDialogFragment.class).getDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(edit::isFinishing);
        assertTrue(store.getDoctorVisits(card.getId(), false).toBlocking().first().isEmpty());
        assertTrue(store.getNotificationsFor(visit.getId()).toBlocking().first().isEmpty());
        // After deletion the visit's node under the card no longer exists in the synced data.
        assertFalse(synced(card.getId(), visit.getId()));
    }
}
