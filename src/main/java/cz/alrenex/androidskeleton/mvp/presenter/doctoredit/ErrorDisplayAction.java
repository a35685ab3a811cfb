package cz.alrenex.androidskeleton.mvp.presenter.doctoredit;

import cz.alrenex.androidskeleton.mvp.view.card.PhoneContactView;

import e.c.c_2;

/**
 * Prints the error, then offers a retry on the view.
 */
final class ErrorDisplayAction implements c_2 {
  private final DoctorEditPresenter presenter;

  @Override()
  public final void a(final java.lang.Object view, final java.lang.Object error) {
    ((java.lang.Throwable)error).printStackTrace();
    ((PhoneContactView)view).showRetry();
  }

  ErrorDisplayAction(final DoctorEditPresenter presenter) {
    this.presenter = presenter;
  }
}
