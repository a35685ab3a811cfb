/*
 * Handles a raw stream error from the contact load by calling showError with no view, whose null
 * check leaves nothing displayed.
 */
package cz.alrenex.androidskeleton.mvp.presenter.doctoredit;

final class ErrorSubscriberAction implements rx.functions.Action1 {
  private final DoctorEditPresenter presenter;

  @Override()
  public final void call(final java.lang.Object error) {
    DoctorEditPresenter.showError(null, ((java.lang.Throwable)error));
  }

  ErrorSubscriberAction(final DoctorEditPresenter presenter) {
    this.presenter = presenter;
  }
}
