/*
 * Two-argument callback that ignores the delivered value and calls showProgress on the view after
 * casting it to DoctorView.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.view.DoctorView;

final class VisitSuccessForwarderTwo implements rx.functions.Action2 {
  private final DoctorVisitPresenter presenter;
  
  VisitSuccessForwarderTwo(final DoctorVisitPresenter object) {
    this.presenter = object;
  }
  
  @Override
  public final void call(final Object object, final Object object2) {
    ((DoctorView) object).showProgress();
  }
}
