/*
 * Opens a date picker for an AddDoctorVisitFragment when its date field is tapped. The picker
 * starts at the year, month and day held in the fragment's calendar, and reports back to that
 * fragment as its target.
 */
package cz.alrenex.androidskeleton.ui.fragment.record;

import android.view.View;

import cz.alrenex.androidskeleton.ui.fragment.dialog.DatePickerDialogFragment;

import java.util.Calendar;

final class DoctorVisitDateClickListener implements View.OnClickListener {

    private final AddDoctorVisitFragment fragment;

    private DoctorVisitDateClickListener(AddDoctorVisitFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(AddDoctorVisitFragment fragment) {
        return new DoctorVisitDateClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        final AddDoctorVisitFragment f = fragment;
        // The local named fragment here is the picker dialog, which shadows the field; f is the
        // owning fragment.
        DatePickerDialogFragment fragment = DatePickerDialogFragment.newInstance(
                f.calendar.get(Calendar.YEAR),
                f.calendar.get(Calendar.MONTH),
                f.calendar.get(Calendar.DATE));
        // Request code 0 returns the picked date to the owning fragment's onActivityResult; the
        // dialog is shown without a tag.
        fragment.setTargetFragment(f, 0);
        fragment.show(f.getFragmentManager(), null);
    }
}
