/*
 * Receives the Delivery from DoctorVisitPresenter.onTakeView and splits it: the list goes to
 * VisitListForwarder and an error to VisitErrorForwarderThree.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

final class VisitSubscriber implements rx.functions.Action1 {
  private final DoctorVisitPresenter presenter;
  
  VisitSubscriber(final DoctorVisitPresenter object) {
    this.presenter = object;
  }
  
  @Override
  public final void call(final Object object) {
    ((nucleus.presenter.delivery.Delivery)object).split(new VisitListForwarder(this.presenter), new VisitErrorForwarderThree(this.presenter));
  }
}
