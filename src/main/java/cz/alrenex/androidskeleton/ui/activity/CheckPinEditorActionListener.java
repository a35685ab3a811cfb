/*
 * Editor-action listener for the PIN field of CheckPinActivity: the keyboard's Go action passes
 * the field's current text to checkPin.
 */
package cz.alrenex.androidskeleton.ui.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class CheckPinEditorActionListener implements TextView.OnEditorActionListener {
  private final CheckPinActivity activity;

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    CheckPinActivity activity = this.activity;
    if (actionId == EditorInfo.IME_ACTION_GO) {
      activity.checkPin(activity.pinEdit.getText().toString());
      // Returning true marks the action as consumed; any other action id returns false so the
      // default handling still runs.
      return true;
    }

    return false;
  }

  private CheckPinEditorActionListener(CheckPinActivity activity) {
    this.activity = activity;
  }

  public static TextView.OnEditorActionListener create(CheckPinActivity activity) {
    return new CheckPinEditorActionListener(activity);
  }
}
