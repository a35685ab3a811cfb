/*
 * Casts its two arguments to DoctorView and Throwable and passes them to
 * DoctorVisitPresenter.onDeleteError, which prints the error and hides progress on a non-null
 * view.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.view.DoctorView;

final class VisitErrorForwarderOne implements rx.functions.Action2 {
  private final DoctorVisitPresenter presenter;
  
  VisitErrorForwarderOne(final DoctorVisitPresenter object) {
    this.presenter = object;
  }
  
  @Override
  public final void call(final Object object, final Object object2) {
    DoctorVisitPresenter.onDeleteError((DoctorView) object, (Throwable) object2);
  }
}
