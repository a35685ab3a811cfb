package cz.alrenex.androidskeleton.mvp.presenter.doctoredit;

import e.c.c_2;

/**
 * Only prints the error and leaves the view as it is.
 */
final class TraceErrorAction implements c_2 {
  private final DoctorEditPresenter presenter;

  @Override()
  public final void a(final java.lang.Object view, final java.lang.Object error) {
    ((java.lang.Throwable)error).printStackTrace();
  }

  TraceErrorAction(final DoctorEditPresenter presenter) {
    this.presenter = presenter;
  }
}
