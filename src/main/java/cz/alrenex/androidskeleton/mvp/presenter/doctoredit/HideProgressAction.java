/*
 * Error branch of SuccessSubscriber after saveDoctor: it hides the view's progress indicator and
 * ignores the error value.
 */
package cz.alrenex.androidskeleton.mvp.presenter.doctoredit;

import cz.alrenex.androidskeleton.mvp.view.card.PhoneContactView;

import rx.functions.Action2;

final class HideProgressAction implements Action2 {
  private final DoctorEditPresenter presenter;

  @Override()
  public final void call(final java.lang.Object view, final java.lang.Object value) {
    ((PhoneContactView)view).hideProgress();
  }

  HideProgressAction(final DoctorEditPresenter presenter) {
    this.presenter = presenter;
  }
}
