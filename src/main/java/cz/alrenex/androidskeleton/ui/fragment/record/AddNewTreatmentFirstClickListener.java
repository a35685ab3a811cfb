/*
 * Forwards a tap to the treatment fragment's showStartDatePicker. Instances come only from
 * create(), because the constructor is private, and each one holds the fragment it acts on.
 */
package cz.alrenex.androidskeleton.ui.fragment.record;

import android.view.View;

final class AddNewTreatmentFirstClickListener implements View.OnClickListener {
  private final AddNewTreatmentFragment fragment;

  private AddNewTreatmentFirstClickListener(AddNewTreatmentFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(AddNewTreatmentFragment fragment) {
    return new AddNewTreatmentFirstClickListener(fragment);
  }

  @Override public final void onClick(View view) {
    this.fragment.showStartDatePicker();
  }
}
