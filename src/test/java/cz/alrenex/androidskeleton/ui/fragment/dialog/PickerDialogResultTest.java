/*
 * Opens each picker with a target fragment and a request code, answers it, and checks what reached
 * the target's onActivityResult. FormFragment records every call it gets, in order, so the tests
 * can read the request code, the result code and the intent, and also count the calls. setUp
 * builds a plain FragmentActivity, gives it the app theme and attaches the form before each test.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import nhvisions.familycare.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The pickers of the member and visit forms (J08, J19): the chosen value goes back to the form
 * through its onActivityResult with the request code it was opened with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerDialogResultTest {

    /** A form stand-in that records what the picker sends back. */
    public static class FormFragment extends Fragment {
        /**
         * Holds one entry per call, as {requestCode, resultCode, data}, in call order, so a second
         * delivery would show up as a second entry.
         */
        final List<Object[]> results = new ArrayList<>();

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            results.add(new Object[]{requestCode, resultCode, data});
        }
    }

    private FragmentActivity activity;
    private FormFragment form;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set before any dialog is built from this activity.
        activity.setTheme(R.style.AppTheme);
        form = new FormFragment();
        // The form is added without a container, so it has no view. commitNow attaches it at once,
        // so it is already in the fragment manager when a dialog names it as its target.
        activity.getSupportFragmentManager().beginTransaction().add(form, "form").commitNow();
    }

    @Test
    public void bloodTypePickedFromTheListIsSentToTheForm() {
        BloodTypeDialogFragment dialog = new BloodTypeDialogFragment();
        // Request code 7 must come back unchanged as the first field of the recorded result.
        dialog.setTargetFragment(form, 7);
        dialog.show(activity.getSupportFragmentManager(), BloodTypeDialogFragment.TAG);
        ShadowLooper.idleMainLooper();

        AlertDialog shown = (AlertDialog) dialog.getDialog();
        String[] types = activity.getResources().getStringArray(R.array.blood_types);
        // Clicks the fourth row (position 3). The text sent back must be the fourth entry of the
        // blood_types array.
        shown.getListView().performItemClick(null, 3, 3);
        ShadowLooper.idleMainLooper();

        Object[] first = form.results.get(0);
        assertEquals(7, first[0]);
        assertEquals(Activity.RESULT_OK, first[1]);
        assertEquals(types[3], ((Intent) first[2]).getStringExtra("extra_blood_type"));
    }

    @Test
    public void dateSetIsSentOnceAsLocalMidnight() {
        // Months count from 0, as in Calendar, so 1 is February. 29 February 2020 exists because
        // 2020 is a leap year.
        DatePickerDialogFragment dialog = DatePickerDialogFragment.newInstance("Birthday", 2020, 1, 29);
        dialog.setTargetFragment(form, 3);
        dialog.show(activity.getSupportFragmentManager(), DatePickerDialogFragment.TAG);
        ShadowLooper.idleMainLooper();
        // the picker opens on the date it was given
        assertEquals(2020, ((DatePickerDialog) dialog.getDialog()).getDatePicker().getYear());
        assertEquals(29, ((DatePickerDialog) dialog.getDialog()).getDatePicker().getDayOfMonth());

        // onDateSet is called directly on the fragment, twice. Only the first date may reach the
        // form.
        dialog.onDateSet(null, 2021, 11, 24);
        dialog.onDateSet(null, 2022, 0, 1);

        assertEquals(1, form.results.size());
        Object[] result = form.results.get(0);
        assertEquals(3, result[0]);
        assertEquals(Activity.RESULT_OK, result[1]);
        // clear() zeroes every field before the date is set, so expected is 24 December 2021 at
        // 00:00 in the default time zone; month 11 is December.
        Calendar expected = Calendar.getInstance();
        expected.clear();
        expected.set(2021, 11, 24);
        assertEquals(expected.getTime(), (Date) ((Intent) result[2]).getSerializableExtra("extra_date"));
        assertEquals(11, ((Intent) result[2]).getIntExtra("extra_month", -1));
        // Once the date has been sent, the dialog holds no target fragment.
        assertNull(dialog.getTargetFragment());
    }
}
