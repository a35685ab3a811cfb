/*
 * Two-argument callback that casts its arguments to FormView and String and passes them to
 * SettingsPresenter.showPhone.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.view.FormView;

final class ViewStringForwarderThree implements rx.functions.Action2 {
  private final SettingsPresenter presenter;
  
  ViewStringForwarderThree(final SettingsPresenter object) {
    this.presenter = object;
  }
  
  @Override
  public final void call(final Object object, final Object object2) {
    SettingsPresenter.showPhone((FormView) object, (String) object2);
  }
}
