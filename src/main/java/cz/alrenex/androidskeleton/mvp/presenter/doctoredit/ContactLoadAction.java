package cz.alrenex.androidskeleton.mvp.presenter.doctoredit;

/**
 * Shows the loaded contact on the view, or hands any error to ErrorHandlerAction.
 */
final class ContactLoadAction implements e.c.b_2 {
  private final DoctorEditPresenter presenter;

  @Override()
  public final void call(final java.lang.Object delivery) {
    ((b.b.a.c_2)delivery).a(new ShowContactAction(presenter), new ErrorHandlerAction(presenter));
  }

  ContactLoadAction(final DoctorEditPresenter presenter) {
    this.presenter = presenter;
  }
}
