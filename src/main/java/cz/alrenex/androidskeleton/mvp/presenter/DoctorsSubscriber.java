/*
 * Receives each Nucleus Delivery of the doctor list and splits it. A value goes with its view to
 * CardDetailPresenter.onDoctorsLoaded, and an error goes to ErrorSubscriberTwo, which prints it.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.view.DoctorListView;

import java.util.List;

final class DoctorsSubscriber implements rx.functions.Action1 {
  private final CardDetailPresenter presenter;
  
  DoctorsSubscriber(final CardDetailPresenter presenter) {
    this.presenter = presenter;
  }
  
  @Override
  public final void call(final Object object) {
    final CardDetailPresenter presenter = this.presenter;
    ((nucleus.presenter.delivery.Delivery)object).split((rx.functions.Action2<DoctorListView, List>) (view, doctors) ->
    	CardDetailPresenter.onDoctorsLoaded(presenter, view, doctors), new ErrorSubscriberTwo(presenter));
  }
}
