/*
 * Two-argument callback that ignores its first argument, casts the second to Throwable and passes
 * it to SettingsPresenter.logPhoneError.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

final class ErrorForwarderFour implements rx.functions.Action2 {
  private final SettingsPresenter presenter;
  
  ErrorForwarderFour(final SettingsPresenter object) {
    this.presenter = object;
  }
  
  @Override
  public final void call(final Object object, final Object object2) {
    SettingsPresenter.logPhoneError((Throwable) object2);
  }
}
