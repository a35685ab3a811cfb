/*
 * Value half of the split in SubscribeForwarderTwo: it casts the view and the String and passes
 * both to SettingsPresenter.showName.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.view.FormView;

final class ViewStringForwarder implements rx.functions.Action2 {
  private final SettingsPresenter presenter;
  
  ViewStringForwarder(final SettingsPresenter object) {
    this.presenter = object;
  }
  
  @Override
  public final void call(final Object object, final Object object2) {
    SettingsPresenter.showName((FormView) object, (String) object2);
  }
}
