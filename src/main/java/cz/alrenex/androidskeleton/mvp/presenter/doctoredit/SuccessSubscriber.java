/*
 * Splits the single saveDoctor delivery: a saved doctor goes to ShowSuccessAction and a delivered
 * error to HideProgressAction, both given the delivery's view.
 */
package cz.alrenex.androidskeleton.mvp.presenter.doctoredit;

public final  class SuccessSubscriber implements rx.functions.Action1 {
  private final DoctorEditPresenter presenter;

  @Override()
  public final void call(final java.lang.Object delivery) {
    ((nucleus.presenter.delivery.Delivery)delivery).split(new ShowSuccessAction(SuccessSubscriber.this.presenter), new HideProgressAction(SuccessSubscriber.this.presenter));
  }

  public SuccessSubscriber(final DoctorEditPresenter presenter) {
    this.presenter = presenter;
  }
}
