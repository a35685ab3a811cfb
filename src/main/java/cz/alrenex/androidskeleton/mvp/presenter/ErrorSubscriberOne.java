/*
 * Error callback of the doctor load in CardDetailPresenter.loadDoctors: it casts the argument to
 * Throwable and passes it to logError.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

final class ErrorSubscriberOne implements rx.functions.Action1 {
  private final CardDetailPresenter presenter;
  
  ErrorSubscriberOne(final CardDetailPresenter object) {
    this.presenter = object;
  }
  
  @Override
  public final void call(final Object object) {
    CardDetailPresenter.logError((Throwable) object);
  }
}
