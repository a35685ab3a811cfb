/*
 * Routes a doctor delivery: a value makes the view show its empty state, and an error is printed
 * before the view offers a retry.
 */
package cz.alrenex.androidskeleton.mvp.presenter.doctoredit;

public final class DoctorSubscriber implements rx.functions.Action1 {
  private final DoctorEditPresenter presenter;

  @Override()
  public final void call(final java.lang.Object delivery) {
    ((nucleus.presenter.delivery.Delivery)delivery).split(new ShowLoadingAction(DoctorSubscriber.this.presenter), new ErrorDisplayAction(DoctorSubscriber.this.presenter));
  }

  public DoctorSubscriber(final DoctorEditPresenter presenter) {
    this.presenter = presenter;
  }
}
