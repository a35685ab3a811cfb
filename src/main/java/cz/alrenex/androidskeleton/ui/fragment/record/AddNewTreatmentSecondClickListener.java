/*
 * Forwards a tap to the treatment fragment's showEndDatePicker. Instances come only from create(),
 * because the constructor is private, and each one holds the fragment it acts on.
 */
package cz.alrenex.androidskeleton.ui.fragment.record;

import android.view.View;

final class AddNewTreatmentSecondClickListener implements View.OnClickListener {
  private final AddNewTreatmentFragment fragment;

  private AddNewTreatmentSecondClickListener(AddNewTreatmentFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(AddNewTreatmentFragment fragment) {
    return new AddNewTreatmentSecondClickListener(fragment);
  }

  @Override public final void onClick(View view) {
    this.fragment.showEndDatePicker();
  }
}
