package cz.alrenex.androidskeleton.mvp.presenter.doctoredit;

/**
 * Shows the remaining cards, or prints the error.
 */
final class CardsLoadSubscriber implements e.c.b_2 {
  private final DoctorEditPresenter presenter;

  @Override()
  public final void call(final java.lang.Object delivery) {
    ((b.b.a.c_2)delivery).a(new ShowCardsAction(presenter), new TraceErrorAction(presenter));
  }

  CardsLoadSubscriber(final DoctorEditPresenter presenter) {
    this.presenter = presenter;
  }
}
