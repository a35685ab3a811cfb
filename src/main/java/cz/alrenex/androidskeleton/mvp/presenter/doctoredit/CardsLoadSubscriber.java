/*
 * Routes a cards delivery from removeCards: a card list goes to the view's showCards, and an error
 * is only printed as a stack trace.
 */
package cz.alrenex.androidskeleton.mvp.presenter.doctoredit;

final class CardsLoadSubscriber implements rx.functions.Action1 {
  private final DoctorEditPresenter presenter;

  @Override()
  public final void call(final java.lang.Object delivery) {
    ((nucleus.presenter.delivery.Delivery)delivery).split(new ShowCardsAction(presenter), new TraceErrorAction(presenter));
  }

  CardsLoadSubscriber(final DoctorEditPresenter presenter) {
    this.presenter = presenter;
  }
}
