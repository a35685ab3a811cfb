/*
 * Shows a system DatePickerDialog and reports the chosen date to a target fragment through
 * onActivityResult. newInstance stores the starting year, month and day plus an optional title in
 * the arguments. onCreateDialog opens on those values, or on today if any is missing, and
 * setupDialog applies the title when one is present. onDateSet builds a Date at local midnight and
 * sends it along with the raw parts. It then clears the target, so only the first result is
 * delivered.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

import nhvisions.familycare.R;

public class DatePickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    public static final String TAG = DatePickerDialogFragment.class.getName();

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // TextUtils.isEmpty covers both null and "", so a title-less instance keeps the dialog's
        // default title.
        if (!TextUtils.isEmpty(getArguments().getString("arg_title"))) {
            dialog.setTitle(getArguments().getString("arg_title"));
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        int year;
        int month;
        int day;
        // All three keys must be present; if any one is missing, the dialog falls back to today.
        if (getArguments().containsKey("extra_year") && getArguments().containsKey("extra_month") && getArguments().containsKey("extra_day")) {
            year = getArguments().getInt("extra_year");
            month = getArguments().getInt("extra_month");
            day = getArguments().getInt("extra_day");
        } else {
            Calendar instance = Calendar.getInstance();
            // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The month is
            // zero-based, which is what DatePickerDialog expects.
            year = instance.get(1);
            month = instance.get(2);
            day = instance.get(5);
        }
        return new DatePickerDialog(getContext(), R.style.DatePicker, this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        if (getTargetFragment() != null) {
            Calendar instance = Calendar.getInstance();
            // Setting the time to 00:00:00.000 makes picks of the same day produce equal Date
            // values.
            instance.set(year, month, day, 0, 0, 0);
            instance.set(Calendar.MILLISECOND, 0);
            Date time = instance.getTime();
            Intent intent = new Intent();
            intent.putExtra("extra_date", time);
            intent.putExtra("extra_year", year);
            intent.putExtra("extra_month", month);
            intent.putExtra("extra_day", day);
            // -1 is Activity.RESULT_OK. The request code is the one the caller passed to
            // setTargetFragment.
            getTargetFragment().onActivityResult(this.getTargetRequestCode(), -1, intent);
            // With the target cleared, any later onDateSet call skips the whole block.
            setTargetFragment(null, 0);
        }
    }

    /**
     * The month is zero-based, matching the DatePickerDialog convention used in onCreateDialog.
     */
    public static DatePickerDialogFragment newInstance(String title, int year, int month, int day) {
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("extra_year", year);
        arguments.putInt("extra_month", month);
        arguments.putInt("extra_day", day);
        arguments.putString("arg_title", title);
        fragment.setArguments(arguments);
        return fragment;
    }

    public static DatePickerDialogFragment newInstance(int year, int month, int day) {
        return newInstance(null, year, month, day);
    }
}
