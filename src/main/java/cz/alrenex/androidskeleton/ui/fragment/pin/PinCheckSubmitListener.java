/*
 * Handles Continue on the PIN check screen. It takes the first value of the component's PIN
 * stream, maps it to whether it equals the typed text, and delivers that boolean through the
 * presenter's deliverFirst to a SearchLoadAction, with a separate action for errors.
 */
package cz.alrenex.androidskeleton.ui.fragment.pin;

import android.view.View;

import cz.alrenex.androidskeleton.mvp.presenter.bindings.ErrorLogAction2;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.SearchLoadAction;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.SearchPresenter;

final class PinCheckSubmitListener implements View.OnClickListener {

  private final PinCheckFragment fragment;

  static public View.OnClickListener create(PinCheckFragment fragment) {
    return new PinCheckSubmitListener(fragment);
  }

  private PinCheckSubmitListener(PinCheckFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    SearchPresenter presenter = fragment.presenterHolder.getPresenter();
    // Read once at click time. Because the typed text is the receiver of equals, a null stored
    // value compares as false instead of throwing; typed "1234" against stored "1234" gives true.
    String oldPin = fragment.oldPin.getText().toString();

    // Only the first emitted PIN is compared; the view hears whether it matched.
    presenter.component.getPins()
        .first()
        .map(oldPin::equals)
        .compose(presenter.deliverFirst())
        .subscribe(new SearchLoadAction(presenter), ErrorLogAction2.getInstance());
  }
}
