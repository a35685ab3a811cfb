/*
 * Error callback of the doctor query in DoctorVisitPresenter.onTakeView: it passes the Throwable
 * to logError, which prints its stack trace.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

final class VisitErrorSubscriber implements rx.functions.Action1 {
  private final DoctorVisitPresenter presenter;
  
  VisitErrorSubscriber(final DoctorVisitPresenter object) {
    this.presenter = object;
  }
  
  @Override
  public final void call(final Object object) {
    DoctorVisitPresenter.logError((Throwable) object);
  }
}
