/*
 * Clears the stored PIN by saving null through the presenter's component, then closes the host
 * activity.
 */
package cz.alrenex.androidskeleton.ui.fragment.pin;

import android.app.Activity;
import android.view.View;

import cz.alrenex.androidskeleton.mvp.presenter.bindings.ItemPresenter;

final class ManagePinRemoveListener implements View.OnClickListener {

  private final ManagePinFragment fragment;

  static public View.OnClickListener create(ManagePinFragment fragment) {
    return new ManagePinRemoveListener(fragment);
  }

  private ManagePinRemoveListener(ManagePinFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    ItemPresenter presenter = fragment.presenterHolder.getPresenter();
    Activity hostActivity = fragment.getActivity();
    // Null is passed as the PIN value. The activity then finishes without waiting on any result
    // from this call.
    presenter.component.savePin(null);
    hostActivity.finish();
  }

}
