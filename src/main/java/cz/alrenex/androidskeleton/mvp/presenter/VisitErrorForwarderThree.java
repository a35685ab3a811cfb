/*
 * Error half of the split in VisitSubscriber: it ignores the view and prints the stack trace of
 * the Throwable.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

final class VisitErrorForwarderThree implements rx.functions.Action2 {
  private final DoctorVisitPresenter presenter;
  
  VisitErrorForwarderThree(final DoctorVisitPresenter object) {
    this.presenter = object;
  }
  
  @Override
  public final void call(final Object object, final Object object2) {
    ((Throwable) object2).printStackTrace();
  }
}
