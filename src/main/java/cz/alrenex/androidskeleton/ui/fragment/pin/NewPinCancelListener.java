/*
 * Closes the host activity when the new-PIN screen's neutral button is clicked, discarding the
 * typed PIN.
 */
package cz.alrenex.androidskeleton.ui.fragment.pin;

import android.view.View;

final class NewPinCancelListener implements View.OnClickListener {

  private final NewPinFragment fragment;

  static public View.OnClickListener create(NewPinFragment fragment) {
    return new NewPinCancelListener(fragment);
  }

  private NewPinCancelListener(NewPinFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    fragment.getActivity().finish();
  }

}
