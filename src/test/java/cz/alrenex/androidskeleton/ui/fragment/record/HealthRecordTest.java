/*
 * Tests the health record form with a local BackendServer running for the class. setUp stores one
 * female member card and re-reads it from the card list, the way the family list hands it to
 * screens. The first test adds an inspection (type 2) through the date and time pickers, checks
 * the stored record and its notification, then edits its name and deletes it with confirmation.
 * The second test picks a doctor from the filtered suggestions and checks that the saved record
 * points at that doctor. The third test checks that a vaccine (type 4) whose reminder comes after
 * its date is refused and nothing is stored.
 */
package cz.alrenex.androidskeleton.ui.fragment.record;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.domain.model.HealthType;
import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.mvp.presenter.ReminderPresenter;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.fragment.dialog.DatePickerDialogFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.DeleteConfirmDialogFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.TimePickerDialogFragment;

import nhvisions.familycare.R;

import backend.BackendServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.util.Calendar;
import java.util.List;

import static cz.alrenex.androidskeleton.AppTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J17: a health record with a reminder (an inspection, type 2) added on its form, stored with its
 * notification, then opened for editing and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthRecordTest {

    /**
     * The app's repository, read from an injected presenter in setUp.
     */
    private HealthRepository2 store;
    /**
     * The member as read back from the repository; the second test reloads it after adding
     * doctors.
     */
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
    public void setUp() {
        ReminderPresenter injected = new ReminderPresenter();
        App.getAppComponent().inject(injected);
        store = injected.preferences;
        card = new Card();
        card.setId("card-eva");
        card.setName("Eva");
        card.setGender("female");
        Calendar born = Calendar.getInstance();
        // A fixed birth date, so the member's age does not depend on when the test runs.
        born.set(1990, Calendar.JANUARY, 2);
        card.setBirthDate(born.getTime());
        store.addHealthCard(card).toBlocking().first();
        // the member as the family list hands it on (with its doctors)
        card = store.getCardList().toBlocking().first().get(0);
    }

    @After
    public void tearDown() throws Exception {
        AppTests.tearDown();
    }

    /**
     * Every screen is opened for "card-eva", the id setUp stores.
     */
    private static Activity open(String fragment, android.os.Bundle args) {
        Intent intent = BaseFragmentActivity.createIntent(RuntimeEnvironment.getApplication(), fragment, args, "card-eva");
        return Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
    }

    private static AddRecordFragment form(Activity activity) {
        // Running the looper's pending tasks first lets the fragment transaction commit, so the
        // form is found in R.id.layout_fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return (AddRecordFragment) ((BaseFragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.layout_fragment);
    }

    @Test
    public void inspectionIsAddedWithItsReminderThenEditedAndDeleted() throws Exception {
        // Type 2 with the "Inspections" label opens the add form for an inspection.
        HealthType inspection = new HealthType();
        inspection.setText("Inspections");
        Activity activity = open(AddRecordFragment.class.getName(),
                AddRecordFragment.createAddArguments(card, 2, inspection));
        AddRecordFragment form = form(activity);
        ((EditText) activity.findViewById(R.id.edit_name)).setText("Dental check");

        // the date field opens the date picker, then the time picker
        activity.findViewById(R.id.edit_date).performClick();
        // The click shows the date picker through a posted transaction, so the looper runs before
        // the picker is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialogFragment datePicker = (DatePickerDialogFragment) form.getFragmentManager()
                .findFragmentByTag(DatePickerDialogFragment.TAG);
        // One month from now keeps the record in the future.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        // Calendar.MONTH is zero-based, which is what onDateSet takes.
        datePicker.onDateSet(null, next.get(Calendar.YEAR), next.get(Calendar.MONTH), next.get(Calendar.DAY_OF_MONTH));
        // Setting the date opens the time picker, which is looked up only after the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialogFragment timePicker = (TimePickerDialogFragment) form.getFragmentManager()
                .findFragmentByTag(TimePickerDialogFragment.TAG);
        timePicker.onTimeSet(null, 9, 30);

        shadowOf(activity).clickMenuItem(R.id.action_save);
        // The save is asynchronous; await polls until the card has a record.
        List<Record> stored = await(() -> {
            List<Record> records = store.getRecords("card-eva").toBlocking().first();
            return records.isEmpty() ? null : records;
        });
        Record record = stored.get(0);
        assertEquals("Dental check", record.getName());
        assertEquals(2, record.getType());
        assertEquals("card-eva", record.getCard());
        Calendar date = Calendar.getInstance();
        date.setTime(record.getDate());
        // Only the day of the year, hour and minute are compared.
        assertEquals(next.get(Calendar.DAY_OF_YEAR), date.get(Calendar.DAY_OF_YEAR));
        assertEquals(9, date.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, date.get(Calendar.MINUTE));
        // the reminder is stored after the record
        List<HealthNotification> notifications = await(() -> {
            List<HealthNotification> stored2 = store.getNotificationsForCard("card-eva").toBlocking().first();
            return stored2.isEmpty() ? null : stored2;
        });
        assertEquals(1, notifications.size());
        // The add screen finishes once the record and its reminder are saved.
        await(activity::isFinishing);

        // edited: the form shows the stored record; the delete confirmation removes it
        Activity edit = open(EditRecordFragment.class.getName(),
                AddRecordFragment.createEditArguments(record, "Inspections", card));
        // The edit screen is opened with the stored record and its type label.
        AddRecordFragment editForm = form(edit);
        assertEquals("Dental check", ((EditText) edit.findViewById(R.id.edit_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.edit_name)).setText("Eye check");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        // The edited name must land on the same record id, and the count staying at 1 shows no
        // copy was added.
        await(() -> "Eye check".equals(store.getRecord(record.getId()).toBlocking().first().getName()));
        assertEquals(1, store.getRecords("card-eva").toBlocking().first().size());

        // Reopened with the record freshly read from the store, so the form starts from the edited
        // version.
        Activity again = open(EditRecordFragment.class.getName(),
                AddRecordFragment.createEditArguments(store.getRecord(record.getId()).toBlocking().first(), "Inspections", card));
        AddRecordFragment againForm = form(again);
        shadowOf(again).clickMenuItem(R.id.action_delete);
        shadowOf(Looper.getMainLooper()).idle();
        // The delete menu item shows a confirmation dialog, found by its tag after the looper
        // runs.
        DeleteConfirmDialogFragment confirm = (DeleteConfirmDialogFragment) againForm.getFragmentManager()
                .findFragmentByTag(DeleteConfirmDialogFragment.TAG);
        ((android.support.v7.app.AlertDialog) confirm.getDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletion is asynchronous: first the record disappears, then the screen finishes.
        await(() -> store.getRecords("card-eva").toBlocking().first().isEmpty());
        await(again::isFinishing);
    }

    @Test
    public void doctorChosenFromTheFilteredSuggestionsIsTheRecordsReference() throws Exception {
        // Two doctors are linked to the member, so the suggestions have something to filter.
        for (String[] named : new String[][] {{"doctor-1", "Dr. Novak"}, {"doctor-2", "Dr. Kovar"}}) {
            Doctor doctor = new Doctor();
            doctor.setId(named[0]);
            doctor.setName(named[1]);
            doctor.setCards(java.util.Collections.singletonList(card));
            store.addHealthDoctor(doctor).toBlocking().first();
        }
        // Read again after the doctors are added, so the card passed to the form includes them.
        card = store.getCardList().toBlocking().first().get(0);
        HealthType inspection = new HealthType();
        inspection.setText("Inspections");
        Activity activity = open(AddRecordFragment.class.getName(),
                AddRecordFragment.createAddArguments(card, 2, inspection));
        form(activity);
        ((EditText) activity.findViewById(R.id.edit_name)).setText("Dental check");
        // "kov" leaves only the second doctor in the suggestions, as their first item
        AutoCompleteTextView doctorField = (AutoCompleteTextView) activity.findViewById(R.id.edit_doctor);
        doctorField.setText("kov");
        // Robolectric's window never reports itself visible, so the list the typing fills is opened by hand
        await(() -> doctorField.getAdapter().getCount() == 1);
        doctorField.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking position 0 picks the only suggestion left, and the field then shows that
        // doctor's name.
        assertTrue(ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0));
        assertEquals("Dr. Kovar", doctorField.getText().toString());

        shadowOf(activity).clickMenuItem(R.id.action_save);
        Record record = await(() -> {
            List<Record> records = store.getRecords("card-eva").toBlocking().first();
            return records.isEmpty() ? null : records.get(0);
        });
        assertEquals("Dr. Kovar", record.getSubname());
        // The record keeps the doctor's name as its subname and the doctor's id as its reference.
        assertEquals("doctor-2", record.getReference());
    }

    /** Runs the date picker, then the time picker it opens, of the form. */
    private static void pickDateTime(AddRecordFragment form, Calendar day, int hour, int minute) {
        // The looper runs before each lookup so the shown picker is attached. Each picker is
        // dismissed before the next one, and the final run lets the form apply the chosen time.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialogFragment date = (DatePickerDialogFragment) form.getFragmentManager()
                .findFragmentByTag(DatePickerDialogFragment.TAG);
        date.onDateSet(null, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialogFragment time = (TimePickerDialogFragment) form.getFragmentManager()
                .findFragmentByTag(TimePickerDialogFragment.TAG);
        time.onTimeSet(null, hour, minute);
        time.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reminderLaterThanTheDayOfTheVaccineIsRefused() throws Exception {
        // Type 4 with the "Vaccines" label opens the vaccine form, which has a reminder field.
        HealthType vaccine = new HealthType();
        vaccine.setText("Vaccines");
        Activity activity = open(AddRecordFragment.class.getName(),
                AddRecordFragment.createAddArguments(card, 4, vaccine));
        AddRecordFragment form = form(activity);
        ((EditText) activity.findViewById(R.id.edit_name)).setText("Tetanus");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, 1);
        activity.findViewById(R.id.edit_date).performClick();
        pickDateTime(form, day, 9, 30);
        // the reminder field opens its own pickers
        day.add(Calendar.DAY_OF_MONTH, 1);
        // The reminder is set for the day after the vaccine at 08:00, for example the vaccine on
        // day X at 09:30 and the reminder on day X+1 at 08:00, which is later than the vaccine.
        activity.findViewById(R.id.edit_notification_datetime).performClick();
        pickDateTime(form, day, 8, 0);

        // The refused save sets an error on the reminder field, stores nothing and leaves the form
        // open.
        shadowOf(activity).clickMenuItem(R.id.action_save);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.error_notification_date),
                String.valueOf(((EditText) activity.findViewById(R.id.edit_notification_datetime)).getError()));
        assertTrue(store.getRecords("card-eva").toBlocking().first().isEmpty());
        assertFalse(activity.isFinishing());
    }
}
