/*
 * Shows a 24-hour system TimePickerDialog and sends the chosen hour and minute to the target
 * fragment through onActivityResult. newInstance stores the starting time and an optional title in
 * the arguments. onCreateDialog falls back to the current time when either value is absent, and
 * setupDialog applies a non-empty title. DosageTimeClickListener shows this dialog for
 * AddDosageDialogFragment with request code 1.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.widget.TimePicker;

import java.util.Calendar;

public class TimePickerDialogFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
    public static final String TAG = TimePickerDialogFragment.class.getName();

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // A null or empty title keeps the dialog's default title.
        if (!TextUtils.isEmpty(getArguments().getString("arg_title"))) {
            dialog.setTitle(getArguments().getString("arg_title"));
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        int value;
        int value2;
        // Both keys must be present. newInstance always stores both, so the clock fallback only
        // applies to instances built some other way.
        if (getArguments().containsKey("arg_hour") && getArguments().containsKey("arg_minute")) {
            value = getArguments().getInt("arg_hour");
            value2 = getArguments().getInt("arg_minute");
        } else {
            Calendar instance = Calendar.getInstance();
            // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE.
            value = instance.get(11);
            value2 = instance.get(12);
        }
        // The final true selects the 24-hour clock, so hour values range from 0 to 23.
        return new TimePickerDialog(getContext(), this, value, value2, true);
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        Intent intent = new Intent();
        intent.putExtra("arg_hour", hour);
        intent.putExtra("arg_minute", minute);
        getTargetFragment().onActivityResult(this.getTargetRequestCode(), -1, intent);
    }

    public static TimePickerDialogFragment newInstance(int hour, int minute) {
        return newInstance(null, hour, minute);
    }

    /**
     * title may be null, in which case setupDialog keeps the default title.
     */
    public static TimePickerDialogFragment newInstance(String title, int hour, int minute) {
        TimePickerDialogFragment fragment = new TimePickerDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("arg_hour", hour);
        arguments.putInt("arg_minute", minute);
        arguments.putString("arg_title", title);
        fragment.setArguments(arguments);
        return fragment;
    }
}
