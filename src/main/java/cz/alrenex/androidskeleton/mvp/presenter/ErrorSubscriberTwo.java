/*
 * Error half of the doctor Delivery split in DoctorsSubscriber: it ignores the view and prints the
 * Throwable's stack trace.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

final class ErrorSubscriberTwo implements rx.functions.Action2 {
  private final CardDetailPresenter presenter;
  
  ErrorSubscriberTwo(final CardDetailPresenter object) {
    this.presenter = object;
  }
  
  @Override
  public final void call(final Object object, final Object object2) {
    ((Throwable) object2).printStackTrace();
  }
}
