/*
 * Value half of the split in VisitSubscriber: it casts the view to DoctorView and hands it the
 * delivered list through showDoctorList.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.view.DoctorView;

import java.util.List;

final class VisitListForwarder implements rx.functions.Action2 {
  private final DoctorVisitPresenter presenter;
  
  VisitListForwarder(final DoctorVisitPresenter object) {
    this.presenter = object;
  }
  
  @Override
  public final void call(final Object object, final Object object2) {
    ((DoctorView) object).showDoctorList((List) object2);
  }
}
