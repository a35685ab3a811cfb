/*
 * Handles Save on the new-PIN screen. A PIN shorter than four characters returns early without
 * being saved; a longer one is stored through the presenter's component. Both paths take the first
 * value the presenter's view stream passes through a filter and subscribe one action for it and
 * another for errors.
 */
package cz.alrenex.androidskeleton.ui.fragment.pin;

import android.view.View;

import cz.alrenex.androidskeleton.mvp.presenter.bindings.ErrorLogAction;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.ErrorLogAction7;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.ResultCheckFunc;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.ResultCheckFunc2;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.ResultFinishAction;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.ResultPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.ViewRefreshAction;

final class NewPinSaveListener implements View.OnClickListener {

  private final NewPinFragment fragment;

  static public View.OnClickListener create(NewPinFragment fragment) {
    return new NewPinSaveListener(fragment);
  }

  private NewPinSaveListener(NewPinFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    ResultPresenter presenter = fragment.presenterHolder.getPresenter();
    String pin = fragment.newPin.getText().toString();
    // "123" (length 3) takes this branch and returns, and an empty field (length 0) does too.
    // "1234" falls through to savePin.
    if (pin.length() < 4) {
      presenter.view().filter(ResultCheckFunc.getInstance()).first().subscribe(ResultFinishAction.getInstance(), ErrorLogAction7.getInstance());
      return;
    }

    // This screen has no confirmation field, so length is the only check before saving.
    presenter.component.savePin(pin);

    // first() ends the subscription after one matching value, so one click triggers at most one
    // action.
    presenter.view().filter(ResultCheckFunc2.getInstance()).first().subscribe(ViewRefreshAction.getInstance(), ErrorLogAction.getInstance());
  }

}
