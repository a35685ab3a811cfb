/*
 * Closes the host activity when the change-PIN screen's neutral button is clicked, so neither
 * typed field is saved or checked.
 */
package cz.alrenex.androidskeleton.ui.fragment.pin;

import android.view.View;

final class ChangePinCancelListener implements View.OnClickListener {

  private final ChangePinFragment fragment;

  static public View.OnClickListener create(ChangePinFragment fragment) {
    return new ChangePinCancelListener(fragment);
  }

  private ChangePinCancelListener(ChangePinFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    fragment.getActivity().finish();
  }

}
