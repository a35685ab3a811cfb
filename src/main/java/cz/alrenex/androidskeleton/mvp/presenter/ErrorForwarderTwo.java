/*
 * Two-argument callback that ignores its first argument and passes the second, cast to Throwable,
 * to BmiPresenter.printError.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

final class ErrorForwarderTwo implements rx.functions.Action2 {
  private final BmiPresenter presenter;
  
  ErrorForwarderTwo(final BmiPresenter object) {
    this.presenter = object;
  }
  
  @Override
  public final void call(final Object object, final Object object2) {
    BmiPresenter.printError((Throwable) object2);
  }
}
