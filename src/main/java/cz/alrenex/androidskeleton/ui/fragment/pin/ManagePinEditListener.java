/*
 * Opens the change-PIN screen from the PIN management screen by asking the host PinActivity to
 * replace the current fragment.
 */
package cz.alrenex.androidskeleton.ui.fragment.pin;

import android.view.View;

import cz.alrenex.androidskeleton.ui.activity.PinActivity;

final class ManagePinEditListener implements View.OnClickListener {

  private final ManagePinFragment fragment;

  static public View.OnClickListener create(ManagePinFragment fragment) {
    return new ManagePinEditListener(fragment);
  }

  private ManagePinEditListener(ManagePinFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The host must be a PinActivity, or the cast throws ClassCastException. The third argument is
   * true here but false when PinCheckFragment opens the management screen.
   */
  @Override
  public final void onClick(View v) {
    ((PinActivity) fragment.getActivity()).replaceFragment(ChangePinFragment.newInstance(), ChangePinFragment.TAG, true);
  }

}
