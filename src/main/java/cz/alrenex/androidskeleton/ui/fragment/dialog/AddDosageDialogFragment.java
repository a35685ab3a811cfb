/*
 * Shows a dialog where the user enters a dose time and amount, optionally limited to a set of
 * weekdays. newInstance records in the arguments whether the day list is hidden, or which days it
 * enables. onCreateDialog inflates the form and binds the views. A tap on the time field opens a
 * TimePickerDialogFragment through DosageTimeClickListener, and that picker reports back to
 * onActivityResult with request code 1. onActivityResult stores hour and minute and writes them
 * into the field as HH:MM. The static checks isValidTime and isValidAmount parse text of those two
 * shapes.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cz.alrenex.androidskeleton.ui.view.PickingDaysRecyclerView;
import cz.alrenex.androidskeleton.utils.HealthFormatUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import nhvisions.familycare.R;

public class AddDosageDialogFragment extends DialogFragment {

    public static final String TAG = AddDosageDialogFragment.class.getName();

    @Bind(R.id.view_recycler) PickingDaysRecyclerView viewRecycler;
    @Bind(R.id.edit_time) TextInputEditText editTime;
    @Bind(R.id.edit_amount) TextInputEditText editAmount;
    @Bind(R.id.txt_error) TextView txtError;

    /**
     * A value of -1 means no time has been chosen yet. initDefaultTime replaces it with the
     * current time, and DosageTimeClickListener passes both values to the picker.
     */
    int hour = -1;
    int minute = -1;

    /**
     * A null arg or an Integer hides the day list. A List is stored as the enabled days and must
     * be an ArrayList of Integer, because it is cast before being put. Any other type leaves the
     * arguments empty, so onCreateDialog shows the list and passes null to setEnabledDays.
     */
    public static AddDosageDialogFragment newInstance(Object arg) {
        AddDosageDialogFragment fragment = new AddDosageDialogFragment();
        Bundle arguments = new Bundle();
        if (arg == null || arg instanceof Integer) {
            arguments.putBoolean("arg_hide_days", true);
        } else if (arg instanceof List) {
            arguments.putIntegerArrayList("arg_days", (ArrayList<Integer>) arg);
        }
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getContext());
        mBuilder.setTitle(HealthFormatUtils.applyPrimaryMediumFont(getContext(), getString(R.string.new_time_amount)));

        View view = View.inflate(getContext(), R.layout.fragment_add_time_amount, null);
        // The binding must happen before the field accesses below, which would otherwise see null
        // views.
        ButterKnife.bind(this, view);


        // The time field cannot take focus, so it cannot be typed into; a tap runs the click
        // listener instead.
        editTime.setFocusable(false);
        editTime.setOnClickListener(DosageTimeClickListener.create(this));
        if (getArguments().getBoolean("arg_hide_days", false)) {
            viewRecycler.setVisibility(View.GONE);
        } else {
            viewRecycler.setEnabledDays(getArguments().getIntegerArrayList("arg_days"));
        }
        editAmount.setOnEditorActionListener(TimeEditorActionListener.create(this));


        mBuilder.setView(view);


        // Save gets the AddDosageNoOpListener instance. The confirm handling,
        // AddDosageConfirmListener, goes separately to HealthFormatUtils.styleDialogWithCallback
        // below.
        mBuilder.setPositiveButton(R.string.save, AddDosageNoOpListener.getInstance());
        mBuilder.setNegativeButton(R.string.cancel, AddDosageDismissListener.getInstance());

        return HealthFormatUtils.styleDialogWithCallback(getContext(), mBuilder.create(), new AddDosageConfirmListener
                (this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request code 1 is the time picker opened from editTime
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // getIntExtra returns -1 for a missing key. If either key is missing,
                // initDefaultTime then replaces both values with the current time.
                minute = data.getIntExtra("arg_minute", -1);
                hour = data.getIntExtra("arg_hour", -1);

                initDefaultTime();
                // This format pads to two digits with no fraction, so hour 7 and minute 5 produce
                // "07:05".
                NumberFormat instance = NumberFormat.getIntegerInstance();
                instance.setMinimumIntegerDigits(2);
                instance.setMaximumFractionDigits(0);
                editTime.setText(instance.format(hour));
                editTime.append(":");
                editTime.append(instance.format(minute));
            }
        }
    }

    /**
     * Returns true only for text that Float.parseFloat accepts and that is strictly above zero.
     * For example, "2.5" passes, while "0", "-1" and "abc" fail. A null value becomes the text
     * "null", which does not parse.
     */
    static boolean isValidAmount(CharSequence val) {
        try {
            float amount = Float.parseFloat(String.valueOf(val));
            return amount > 0;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Requires exactly two colon-separated parts, with hour 0 to 23 and minute 0 to 59. "7:05" and
     * "23:59" pass, while "24:00", "12:60", "12" and "12:" fail. split drops trailing empty parts,
     * so "12:" yields one part.
     */
    static boolean isValidTime(CharSequence val) {
        String[] timeParts = String.valueOf(val).split(":");
        if (timeParts.length != 2) {
            return false;
        }
        try {
            int hour = Integer.parseInt(timeParts[0]);
            if (hour >= 0 && hour < 24) {
                int minute = Integer.parseInt(timeParts[1]);
                if (minute >= 0 && minute < 60) {
                    return true;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Fills both fields from the clock only when at least one is still negative, so a time already
     * picked survives repeated calls.
     */
    final void initDefaultTime() {
        if (hour < 0 || minute < 0) {
            Calendar instance = Calendar.getInstance();
            hour = instance.get(Calendar.HOUR_OF_DAY);
            minute = instance.get(Calendar.MINUTE);
        }
    }
}
