/*
 * Value half of the split in SubscribeForwarderOne: it casts the view and the String and passes
 * both to SettingsPresenter.showEmail.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.view.FormView;

final class ViewStringForwarderTwo implements rx.functions.Action2 {
  private final SettingsPresenter presenter;
  
  ViewStringForwarderTwo(final SettingsPresenter object) {
    this.presenter = object;
  }
  
  @Override
  public final void call(final Object object, final Object object2) {
    SettingsPresenter.showEmail((FormView) object, (String) object2);
  }
}
