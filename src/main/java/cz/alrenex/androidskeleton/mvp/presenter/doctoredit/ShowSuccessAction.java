package cz.alrenex.androidskeleton.mvp.presenter.doctoredit;

import cz.alrenex.androidskeleton.mvp.view.card.PhoneContactView;

import e.c.c_2;

/**
 * On each delivered value the view shows its progress indicator.
 */
final class ShowSuccessAction implements c_2 {
  private final DoctorEditPresenter presenter;

  @Override()
  public final void a(final java.lang.Object view, final java.lang.Object value) {
    ((PhoneContactView)view).showProgress();
  }

  ShowSuccessAction(final DoctorEditPresenter presenter) {
    this.presenter = presenter;
  }
}
