/*
 * Opens the time picker when the dose time field of AddDosageDialogFragment is tapped. It first
 * makes sure the fragment holds an hour and minute, defaulting to now. It then shows a
 * TimePickerDialogFragment titled with the dosage time string and aimed at the fragment with
 * request code 1. The fragment's onActivityResult checks for that code.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.view.View;

import nhvisions.familycare.R;

final class DosageTimeClickListener implements View.OnClickListener {

    private final AddDosageDialogFragment fragment;

    private DosageTimeClickListener(AddDosageDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(AddDosageDialogFragment fragment) {
        return new DosageTimeClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        AddDosageDialogFragment fragment = this.fragment;
        // This call must come first so the picker never starts from -1 values.
        fragment.initDefaultTime();
        TimePickerDialogFragment dialog = TimePickerDialogFragment.newInstance(fragment.getString(R.string.dossage_time),
                fragment.hour, fragment.minute);
        dialog.setTargetFragment(fragment, 1);
        dialog.show(fragment.getFragmentManager(), TimePickerDialogFragment.TAG);
    }
}
