/*
 * Handles a delivered error by passing the delivery's view and the throwable to
 * DoctorEditPresenter.showError, which skips display when the view is null.
 */
package cz.alrenex.androidskeleton.mvp.presenter.doctoredit;

import cz.alrenex.androidskeleton.mvp.view.card.PhoneContactView;

import rx.functions.Action2;

final class ErrorHandlerAction implements Action2 {
  private final DoctorEditPresenter presenter;

  @Override()
  public final void call(final java.lang.Object view, final java.lang.Object error) {
    DoctorEditPresenter.showError(((PhoneContactView)view), ((java.lang.Throwable)error));
  }

  ErrorHandlerAction(final DoctorEditPresenter presenter) {
    this.presenter = presenter;
  }
}
