/*
 * Routes a contact delivery from pickContact: a loaded contact is shown in the view, and an error
 * goes to the presenter's static showError.
 */
package cz.alrenex.androidskeleton.mvp.presenter.doctoredit;

final class ContactLoadAction implements rx.functions.Action1 {
  private final DoctorEditPresenter presenter;

  @Override()
  public final void call(final java.lang.Object delivery) {
    ((nucleus.presenter.delivery.Delivery)delivery).split(new ShowContactAction(presenter), new ErrorHandlerAction(presenter));
  }

  ContactLoadAction(final DoctorEditPresenter presenter) {
    this.presenter = presenter;
  }
}
