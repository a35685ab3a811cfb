/*
 * Opens a date picker preset to the fragment's current start date when the bound view is clicked.
 * The dialog targets that fragment with request code 1, so the picked date goes back to it under
 * that code. Instances come only from create.
 */
package cz.alrenex.androidskeleton.ui.fragment;

import android.view.View;

import cz.alrenex.androidskeleton.ui.fragment.dialog.DatePickerDialogFragment;

import java.util.Calendar;

final class AddMenstruationStartDateListener implements View.OnClickListener {

  private final AddMenstruationFragment fragment;

  private AddMenstruationStartDateListener(AddMenstruationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(fragment.startDate);
    // Calendar months are zero-based and are passed on unchanged, so a March start date presets
    // the picker with month 2.
    DatePickerDialogFragment dialog = DatePickerDialogFragment.newInstance(calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    dialog.setTargetFragment(fragment, 1);
    dialog.show(fragment.getFragmentManager(), null);
  }
    
  public static View.OnClickListener create(AddMenstruationFragment fragment) {
    return new AddMenstruationStartDateListener(fragment);
  }
}
