/*
 * Opens a date picker dialog that starts on the record fragment's currently selected date and
 * names that fragment as its target, so the chosen date goes back to it.
 */
package cz.alrenex.androidskeleton.ui.fragment.record;

import android.view.View;

import cz.alrenex.androidskeleton.ui.fragment.dialog.DatePickerDialogFragment;

import java.util.Calendar;

final class RecordDatePickerClickListener implements View.OnClickListener {
  private final AddRecordFragment fragment;

  @Override public final void onClick(View view) {
    AddRecordFragment fragment = this.fragment;
    Calendar calendar = Calendar.getInstance();
    // selectedDate must not be null here, because Calendar.setTime dereferences it. The month read
    // below is zero-based, which is the form the dialog factory receives.
    calendar.setTime(fragment.selectedDate);
    DatePickerDialogFragment pickerDialogFragment =
        DatePickerDialogFragment.newInstance(calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    // The request code is 5 when recordType is 2 or 4, and 10 for every other type, so the
    // fragment can tell which picker returned a date.
    pickerDialogFragment.setTargetFragment(fragment,
        fragment.recordType != 2 && fragment.recordType != 4 ? 10 : 5);
    pickerDialogFragment.show(fragment.getFragmentManager(), DatePickerDialogFragment.TAG);
  }

  private RecordDatePickerClickListener(AddRecordFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(AddRecordFragment fragment) {
    return new RecordDatePickerClickListener(fragment);
  }
}
