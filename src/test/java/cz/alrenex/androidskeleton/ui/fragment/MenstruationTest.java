/*
 * Runs the add and edit screens for a menstruation record against a BackendServer that is started
 * once for the class. Before any screen opens, a health card is seeded through the injected
 * HealthRepository2. Dates are entered by calling onDateSet on the open DatePickerDialogFragment,
 * bypassing the dialog widget. Every save is checked by polling the repository with await. One
 * card id ties together the seeded card, the activity intent and the record queries.
 */
package cz.alrenex.androidskeleton.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.mvp.presenter.ReminderPresenter;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.fragment.dialog.DatePickerDialogFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.DeleteConfirmDialogFragment;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J19: a menstruation (record type 10) entered with its start and end dates from the pickers,
 * checked for an end before the start, stored, then changed and deleted on the edit screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MenstruationTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // One server serves every test in the class and is stopped in stopBackend.
        BackendServer.start(BackendServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after each test, since the class seeds a card and opens several activities.
        AppTests.tearDown();
    }

    /**
     * Builds the host activity from the fragment class name, its arguments and the card id passed
     * as the last createIntent argument, then idles so the fragment is attached.
     */
    private static BaseFragmentActivity open(String fragment, Bundle args) {
        Intent intent = BaseFragmentActivity.createIntent(RuntimeEnvironment.getApplication(), fragment, args, "card-eva");
        BaseFragmentActivity activity = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Picks the day in the date picker that the field opened. */
    private static void pick(BaseFragmentActivity activity, Calendar day) {
        // Idles first so that the picker the field just opened has been added.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialogFragment picker = null;
        // Keeps the last matching picker. A picker with a target fragment is one that a date field
        // opened, and the caller must have opened one.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DatePickerDialogFragment && fragment.getTargetFragment() != null) {
                picker = (DatePickerDialogFragment) fragment;
            }
        }
        // The view argument is null, and the date is passed as separate Calendar fields with a
        // zero-based month.
        picker.onDateSet(null, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Calendar day(int dayOfMonth) {
        // clear() drops the time of day, so two calls with the same day give equal Dates, which
        // the record date assertions rely on.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2026, Calendar.MARCH, dayOfMonth);
        return calendar;
    }

    @Test
    public void menstruationIsAddedCheckedChangedAndDeleted() throws Exception {
        // A ReminderPresenter is injected only to reach its preferences field, the
        // HealthRepository2 used for seeding and checking.
        ReminderPresenter injected = new ReminderPresenter();
        App.getAppComponent().inject(injected);
        HealthRepository2 store = injected.preferences;
        Card card = new Card();
        card.setId("card-eva");
        card.setName("Eva");
        card.setGender("female");
        // Stores the card, then reads it back, so the card parcelled into the arguments is the
        // stored one.
        store.addHealthCard(card).toBlocking().first();
        card = store.getCardList().toBlocking().first().get(0);
        Bundle args = new Bundle();
        args.putParcelable("arg_card", card);

        BaseFragmentActivity add = open(AddMenstruationFragment.class.getName(), args);
        EditText start = (EditText) add.findViewById(R.id.edit_start_date);
        EditText end = (EditText) add.findViewById(R.id.edit_end_date);
        ((EditText) add.findViewById(R.id.edit_note)).setText("Light");
        start.performClick();
        // Picks day 10 as the start.
        pick(add, day(10));
        // the end picker opens by itself: an end before the start is refused
        pick(add, day(8));
        // Saving with the end (day 8) before the start (day 10) sets the end_date_after_start
        // error on the end field.
        shadowOf(add).clickMenuItem(R.id.action_save);
        assertEquals(add.getString(R.string.end_date_after_start), String.valueOf(end.getError()));
        end.performClick();
        pick(add, day(14));
        shadowOf(add).clickMenuItem(R.id.action_save);
        // await retries until the lambda returns non-null, so an empty list is mapped to null to
        // keep waiting.
        List<Record> stored = await(() -> {
            List<Record> records = store.getRecords("card-eva").toBlocking().first();
            return records.isEmpty() ? null : records;
        });
        Record record = stored.get(0);
        // The stored record has type 10, the note as its name, and the dates of days 10 and 14.
        assertEquals(10, record.getType());
        assertEquals("Light", record.getName());
        assertEquals(day(10).getTime(), record.getDate());
        assertEquals(day(14).getTime(), record.getSecondDate());
        await(add::isFinishing);

        // The edit screen gets its arguments from newArguments with the stored record and the
        // card.
        BaseFragmentActivity edit = open(EditMenstruationFragment.class.getName(),
                EditMenstruationFragment.newArguments(record, card));
        // The edit screen is prefilled from the stored record.
        assertEquals("Light", ((EditText) edit.findViewById(R.id.edit_note)).getText().toString());
        ((EditText) edit.findViewById(R.id.edit_note)).setText("Heavy");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        // Polls until the stored record carries the new name.
        await(() -> "Heavy".equals(store.getRecord(record.getId()).toBlocking().first().getName()));
        // There is still only one record, so the edit updated the existing one.
        assertEquals(1, store.getRecords("card-eva").toBlocking().first().size());

        // Reopened with the record read back from the store, so it carries the edited values.
        BaseFragmentActivity delete = open(EditMenstruationFragment.class.getName(),
                EditMenstruationFragment.newArguments(store.getRecord(record.getId()).toBlocking().first(), card));
        shadowOf(delete).clickMenuItem(R.id.action_delete);
        shadowOf(Looper.getMainLooper()).idle();
        // The delete action only shows a confirmation dialog, found by its tag, and the record
        // goes only after its positive button.
        DeleteConfirmDialogFragment confirm = (DeleteConfirmDialogFragment) delete.getSupportFragmentManager()
                .findFragmentByTag(DeleteConfirmDialogFragment.TAG);
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls until the card has no records, then until the screen finishes.
        await(() -> store.getRecords("card-eva").toBlocking().first().isEmpty());
        await(delete::isFinishing);
        assertTrue(delete.isFinishing());
    }
}
