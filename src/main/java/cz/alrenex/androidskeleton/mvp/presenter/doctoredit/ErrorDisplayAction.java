/*
 * Handles a delivered error by printing its stack trace and then calling showRetry on the view
 * taken from the Nucleus delivery.
 */
package cz.alrenex.androidskeleton.mvp.presenter.doctoredit;

import cz.alrenex.androidskeleton.mvp.view.card.PhoneContactView;

import rx.functions.Action2;

final class ErrorDisplayAction implements Action2 {
  private final DoctorEditPresenter presenter;

  @Override()
  public final void call(final java.lang.Object view, final java.lang.Object error) {
    ((java.lang.Throwable)error).printStackTrace();
    ((PhoneContactView)view).showRetry();
  }

  ErrorDisplayAction(final DoctorEditPresenter presenter) {
    this.presenter = presenter;
  }
}
