/*
 * Closes the host activity when the PIN check screen's neutral button is clicked, without
 * comparing the typed PIN.
 */
package cz.alrenex.androidskeleton.ui.fragment.pin;

import android.view.View;

final class PinCheckCancelListener implements View.OnClickListener {

  private final PinCheckFragment fragment;

  static public View.OnClickListener create(PinCheckFragment fragment) {
    return new PinCheckCancelListener(fragment);
  }

  private PinCheckCancelListener(PinCheckFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    fragment.getActivity().finish();
  }

}
