/*
 * Closes the host activity when the PIN management screen's neutral button is clicked, leaving the
 * stored PIN untouched.
 */
package cz.alrenex.androidskeleton.ui.fragment.pin;

import android.view.View;

final class ManagePinCloseListener implements View.OnClickListener {

  private final ManagePinFragment fragment;

  static public View.OnClickListener create(ManagePinFragment fragment) {
    return new ManagePinCloseListener(fragment);
  }

  private ManagePinCloseListener(ManagePinFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    fragment.getActivity().finish();
  }

}
