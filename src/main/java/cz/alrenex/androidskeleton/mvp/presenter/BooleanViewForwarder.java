/*
 * Adapts a two-argument callback: it casts the first argument to FormView and the second to
 * Boolean, then passes both to SettingsPresenter.setValid.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.view.FormView;

final class BooleanViewForwarder implements rx.functions.Action2 {
  private final SettingsPresenter presenter;
  
  BooleanViewForwarder(final SettingsPresenter object) {
    this.presenter = object;
  }
  
  @Override
  public final void call(final Object object, final Object object2) {
    SettingsPresenter.setValid((FormView) object, (Boolean) object2);
  }
}
