/*
 * Error branch for the cards delivery in removeCards: it prints the stack trace and leaves the
 * view untouched.
 */
package cz.alrenex.androidskeleton.mvp.presenter.doctoredit;

import rx.functions.Action2;

final class TraceErrorAction implements Action2 {
  private final DoctorEditPresenter presenter;

  @Override()
  public final void call(final java.lang.Object view, final java.lang.Object error) {
    ((java.lang.Throwable)error).printStackTrace();
  }

  TraceErrorAction(final DoctorEditPresenter presenter) {
    this.presenter = presenter;
  }
}
