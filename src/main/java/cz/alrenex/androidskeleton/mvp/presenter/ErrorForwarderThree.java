/*
 * Error half of the split in SubscribeForwarderOne: it ignores the view and passes the Throwable
 * to SettingsPresenter.logEmailError.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

final class ErrorForwarderThree implements rx.functions.Action2 {
  private final SettingsPresenter presenter;
  
  ErrorForwarderThree(final SettingsPresenter object) {
    this.presenter = object;
  }
  
  @Override
  public final void call(final Object object, final Object object2) {
    SettingsPresenter.logEmailError((Throwable) object2);
  }
}
