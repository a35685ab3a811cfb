/*
 * Drives the treatment add and edit screens inside a Robolectric BaseFragmentActivity, with a
 * local BackendServer running for the whole class, and checks what ends up in the health
 * repository. Each test seeds one card through the repository taken from an injected
 * RecordsPresenter. It then opens a screen carrying that card's id, fills fields or dialogs the
 * way a user would, and saves through the menu. Finally it reads the card's treatments back
 * through the same repository. Dialogs and pickers appear after the click that opens them, so
 * every lookup of one goes through await.
 */
package cz.alrenex.androidskeleton.ui.fragment.record;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.mvp.presenter.family.RecordsPresenter;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.fragment.dialog.AddDosageDialogFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.DeleteConfirmDialogFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.IntervalDialogFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.PickingDaysDialogFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.RegularityDialogFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.TimePickerDialogFragment;

import nhvisions.familycare.R;

import backend.BackendServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static cz.alrenex.androidskeleton.AppTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The treatment form of a member: a treatment added, renamed and deleted (J13), a dose time and
 * amount added through its dialog and stored with it (J14), the regularity picked as week days or
 * as an interval (J15).
 */
@RunWith(RobolectricTestRunner.class)
public class TreatmentScreenTest {
    /**
     * Taken from an injected presenter so that stored() reads the same data the opened screens
     * write.
     */
    private HealthRepository2 store;
    /**
     * Seeded in setUp for every test; its id is passed to each opened screen and is the key
     * stored() queries treatments by.
     */
    private Card card;

    /**
     * Started once before the first setUp of the class and stopped in stopBackend after the last
     * test, not per test.
     */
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
        // Created only to receive injection; its recordService field is the repository handle the
        // test keeps.
        RecordsPresenter injected = new RecordsPresenter();
        App.getAppComponent().inject(injected);
        store = injected.recordService;
        card = new Card();
        card.setId("card-eva");
        card.setName("Eva");
        // Blocks until the card is stored, so each test starts with the card present before any
        // screen opens.
        store.addHealthCard(card).toBlocking().first();
    }

    @After
    public void tearDown() throws Exception {
        AppTests.tearDown();
    }

    /**
     * Builds the host activity from an intent naming the fragment class, its arguments and the
     * card id, and runs setup() (create, start, resume), so the fragment is attached when this
     * returns.
     */
    private BaseFragmentActivity open(Class<? extends Fragment> screen, Bundle args) {
        return Robolectric.buildActivity(BaseFragmentActivity.class, BaseFragmentActivity.createIntent(
                RuntimeEnvironment.getApplication(), screen.getName(), args, card.getId())).setup().get();
    }

    private static <T extends Fragment> T fragment(BaseFragmentActivity activity) {
        // Unchecked cast: T is inferred from the assignment, so asking for the wrong fragment type
        // fails with a ClassCastException at the caller.
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.layout_fragment);
    }

    /**
     * Polls through await until some fragment of the given type holds a dialog that is showing,
     * and returns that dialog; returning null keeps the poll going while the fragment is added but
     * not yet shown.
     */
    private static Dialog shown(BaseFragmentActivity activity, Class<? extends DialogFragment> type) throws Exception {
        return await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null
                        && ((DialogFragment) f).getDialog().isShowing()) {
                    return ((DialogFragment) f).getDialog();
                }
            }
            return null;
        });
    }

    /**
     * Depth-first search that tests the view itself before its children and returns the first
     * match of the type, or null when the tree has none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof check sits in the loop condition, so a leaf view ends the loop at once
        // and getChildCount is only called on a ViewGroup.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Reads the card's treatments synchronously, with the repository's second argument set to
     * false.
     */
    private List<Treatment> stored() {
        return store.getTreatments(card.getId(), false).toBlocking().first();
    }

    /**
     * The save item must be handled (clickMenuItem returns true), and the screen then finishes
     * itself; waiting for that means the next stored() call sees the saved treatment.
     */
    private static void save(BaseFragmentActivity activity) throws Exception {
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_save));
        await(activity::isFinishing);
    }

    @Test
    public void treatmentIsAddedRenamedAndDeleted() throws Exception {
        BaseFragmentActivity add = open(AddNewTreatmentFragment.class, AddNewTreatmentFragment.newInstance(card));
        AddNewTreatmentFragment form = fragment(add);
        form.editName.setText("Ibalgin");
        form.editCause.setText("Flu");
        save(add);
        // The card is fresh, so this first save is the only stored treatment, at index 0.
        Treatment added = stored().get(0);
        assertEquals("Ibalgin", added.getName());
        assertEquals("Flu", added.getCause());
        // No regularity was picked, so a new treatment defaults to every day.
        assertTrue(added.isRepeatEveryDay());

        // the records page opens the editor with the stored treatment
        Bundle args = AddNewTreatmentFragment.newInstance(card);
        // The editor gets the same card bundle plus the stored treatment under "arg_treatment",
        // and prefills its fields from it.
        args.putParcelable("arg_treatment", added);
        BaseFragmentActivity edit = open(EditTreatmentFragment.class, args);
        EditTreatmentFragment editor = fragment(edit);
        assertEquals("Ibalgin", editor.editName.getText().toString());
        editor.editName.setText("Ibalgin 400");
        save(edit);
        assertEquals(1, stored().size());
        assertEquals("Ibalgin 400", stored().get(0).getName());
        // Still one row with the same id: the editor updates the treatment in place rather than
        // adding a copy.
        assertEquals(added.getId(), stored().get(0).getId());

        // Reloads the renamed treatment so the delete screen starts from what is stored.
        args.putParcelable("arg_treatment", stored().get(0));
        BaseFragmentActivity delete = open(EditTreatmentFragment.class, args);
        // Delete first shows DeleteConfirmDialogFragment; only its positive button removes the
        // treatment.
        assertTrue(shadowOf(delete).clickMenuItem(R.id.action_delete));
        ((AlertDialog) shown(delete, DeleteConfirmDialogFragment.class)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removal and finishing are awaited separately, so neither order between them fails the
        // test.
        await(() -> stored().isEmpty());
        await(delete::isFinishing);
    }

    @Test
    public void doseTimeAndAmountAreCheckedAndStoredWithTheTreatment() throws Exception {
        BaseFragmentActivity add = open(AddNewTreatmentFragment.class, AddNewTreatmentFragment.newInstance(card));
        AddNewTreatmentFragment form = fragment(add);
        // The top add button opens AddDosageDialogFragment.
        form.getView().findViewById(R.id.btn_add_new_top).performClick();
        AlertDialog dialog = (AlertDialog) shown(add, AddDosageDialogFragment.class);
        // every day: no week days to pick
        assertEquals(View.GONE, dialog.findViewById(R.id.view_recycler).getVisibility());
        dialog.findViewById(R.id.edit_time).performClick();
        // The time field opens a TimePickerDialogFragment, found by its TAG once await sees it
        // added.
        TimePickerDialogFragment picker = (TimePickerDialogFragment) await(() ->
                add.getSupportFragmentManager().findFragmentByTag(TimePickerDialogFragment.TAG));
        // Calling onTimeSet directly stands in for picking 7:05; the field shows it zero-padded as
        // "07:05".
        picker.onTimeSet(null, 7, 5);
        EditText time = (EditText) dialog.findViewById(R.id.edit_time);
        assertEquals("07:05", time.getText().toString());

        // an amount of nothing keeps the dialog open
        EditText amount = (EditText) dialog.findViewById(R.id.edit_amount);
        amount.setText("0");
        // An amount of "0" is rejected: the positive button leaves the dialog up and the adapter
        // stays empty.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertTrue(form.dosageAdapter.getDosages().isEmpty());
        amount.setText("2");
        // "2" is accepted, so the dialog closes and the form's adapter holds exactly one dosage.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, form.dosageAdapter.getDosages().size());

        form.editName.setText("Ibalgin");
        form.editCause.setText("Flu");
        save(add);
        // The adapter's dosage is saved with the treatment, with the time as typed and the amount
        // as the text "2".
        List<Dosage> dosages = stored().get(0).getDosages();
        assertEquals(1, dosages.size());
        assertEquals("07:05", dosages.get(0).getTime());
        assertEquals("2", dosages.get(0).getAmount());
    }

    @Test
    public void regularityIsPickedAsWeekDaysOrAsAnInterval() throws Exception {
        BaseFragmentActivity add = open(AddNewTreatmentFragment.class, AddNewTreatmentFragment.newInstance(card));
        AddNewTreatmentFragment form = fragment(add);
        // In the regularity list, item 1 leads to the week-day picker and item 2 to the interval
        // dialog.
        form.btnRegularity.performClick();
        AlertDialog options = (AlertDialog) shown(add, RegularityDialogFragment.class);
        options.getListView().performItemClick(null, 1, 1);
        AlertDialog days = (AlertDialog) shown(add, PickingDaysDialogFragment.class);
        // Waits until the day grid has laid out more than two children, so that getChildAt(2)
        // exists.
        RecyclerView grid = (RecyclerView) await(() -> {
            RecyclerView view = find(days.getWindow().getDecorView(), RecyclerView.class);
            return view != null && view.getChildCount() > 2 ? view : null;
        });
        // Taps the first and third day, giving indices 0 and 2.
        grid.getChildAt(0).performClick();
        grid.getChildAt(2).performClick();
        days.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the picked days posted back to the form are applied before the
        // checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String[] shortcuts = add.getResources().getStringArray(R.array.day_shortcuts);
        // The button's tag keeps the picked indices [0, 2], and its text joins the matching
        // day_shortcuts entries with ", ".
        assertEquals(Arrays.asList(0, 2), form.btnRegularity.getTag());
        assertEquals(shortcuts[0] + ", " + shortcuts[2], form.btnRegularity.getText().toString());
        // buildTreatment stores the same indices as the string "0, 2".
        assertEquals("0, 2", form.buildTreatment().getRepeatDaysInWeekCount());

        // an interval that is not a number keeps its dialog open; 3 gives every 3 days
        form.btnRegularity.performClick();
        ((AlertDialog) shown(add, RegularityDialogFragment.class)).getListView().performItemClick(null, 2, 2);
        AlertDialog interval = (AlertDialog) shown(add, IntervalDialogFragment.class);
        EditText input = find(interval.getWindow().getDecorView(), EditText.class);
        // "x" is not a number, so the positive button leaves the interval dialog showing.
        input.setText("x");
        interval.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(interval.isShowing());
        input.setText("3");
        interval.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(interval.isShowing());
        // Tag 3; the text is the every_x_days plural chosen for quantity 3 and formatted with 3;
        // the built treatment repeats every 3 days, is no longer every day, and has a start date.
        assertEquals(3, form.btnRegularity.getTag());
        assertEquals(add.getResources().getQuantityString(R.plurals.every_x_days, 3, 3),
                form.btnRegularity.getText().toString());
        Treatment built = form.buildTreatment();
        assertEquals(3, built.getRepeatEveryXDay());
        assertFalse(built.isRepeatEveryDay());
        assertNotNull(built.getDateStart());
    }

    @Test
    public void weekDaysPickedAgainReplaceTheEarlierDays() throws Exception {
        BaseFragmentActivity add = open(AddNewTreatmentFragment.class, AddNewTreatmentFragment.newInstance(card));
        AddNewTreatmentFragment form = fragment(add);
        // Two rounds on one form, first picking day 0 and then day 3; the second result has to
        // replace the first rather than add to it.
        for (int day : new int[] {0, 3}) {
            form.btnRegularity.performClick();
            ((AlertDialog) shown(add, RegularityDialogFragment.class)).getListView().performItemClick(null, 1, 1);
            AlertDialog days = (AlertDialog) shown(add, PickingDaysDialogFragment.class);
            RecyclerView grid = (RecyclerView) await(() -> {
                RecyclerView view = find(days.getWindow().getDecorView(), RecyclerView.class);
                // Waits until the grid has a child at index day before tapping it.
                return view != null && view.getChildCount() > day ? view : null;
            });
            grid.getChildAt(day).performClick();
            days.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // Only [3] is left from the two rounds, both in the tag and in the built treatment.
        assertEquals(Arrays.asList(3), form.btnRegularity.getTag());
        assertEquals("3", form.buildTreatment().getRepeatDaysInWeekCount());
    }
}
