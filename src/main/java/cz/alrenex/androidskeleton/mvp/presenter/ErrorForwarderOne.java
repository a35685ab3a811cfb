/*
 * Error half of the split in SubscribeForwarderTwo: it ignores the view and passes the Throwable
 * to SettingsPresenter.logNameError.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

final class ErrorForwarderOne implements rx.functions.Action2 {
  private final SettingsPresenter presenter;
  
  ErrorForwarderOne(final SettingsPresenter object) {
    this.presenter = object;
  }
  
  @Override
  public final void call(final Object object, final Object object2) {
    SettingsPresenter.logNameError((Throwable) object2);
  }
}
