/*
 * Handles Save on the change-PIN screen. It compares the two typed strings, then checks the
 * length, and stores the PIN through the presenter's component only when both checks pass. On
 * every path it filters the presenter's view stream, takes the first matching value and subscribes
 * one action for that value and a separate one for errors. The early returns keep a rejected PIN
 * from being saved.
 */
package cz.alrenex.androidskeleton.ui.fragment.pin;

import android.view.View;

import cz.alrenex.androidskeleton.mvp.presenter.bindings.DetailCheckFunc;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.DetailNullCheckFunc;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.DetailNullCheckFunc2;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.DetailPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.ErrorLogAction3;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.ErrorLogAction4;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.ErrorLogAction5;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.FinishAction;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.ViewCancelAction;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.ViewHideAction;

final class ChangePinSaveListener implements View.OnClickListener {

  private final ChangePinFragment fragment;

  static public View.OnClickListener create(ChangePinFragment fragment) {
    return new ChangePinSaveListener(fragment);
  }

  private ChangePinSaveListener(ChangePinFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    // Fetched on each click rather than kept in a field.
    DetailPresenter presenter = fragment.presenterHolder.getPresenter();
    String pin = fragment.newPin.getText().toString();
    // The mismatch test runs before the length test, so "12" against "13" reports the mismatch and
    // not the short length.
    if (!pin.equals(fragment.newPinConfirm.getText().toString())) {
      // first() completes after one value passes the filter, so each click runs this action at
      // most once.
      presenter.view().filter(DetailNullCheckFunc.getInstance()).first().subscribe(FinishAction.getInstance(), ErrorLogAction3.getInstance());
      return;
    }
    // Only the character count is checked: "123" is rejected, and any four-character string
    // passes, including "abcd".
    if (pin.length() < 4) {
      presenter.view().filter(DetailCheckFunc.getInstance()).first().subscribe(ViewHideAction.getInstance(), ErrorLogAction4.getInstance());
      return;
    }

    // Reached only when both fields match and hold at least four characters.
    presenter.component.savePin(pin);

    presenter.view().filter(DetailNullCheckFunc2.getInstance()).first().subscribe(ViewCancelAction.getInstance(), ErrorLogAction5.getInstance());
  }

}
