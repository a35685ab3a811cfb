/*
 * Success branch used by SuccessSubscriber after saveDoctor: the saved doctor is ignored, and the
 * view's showProgress is called.
 */
package cz.alrenex.androidskeleton.mvp.presenter.doctoredit;

import cz.alrenex.androidskeleton.mvp.view.card.PhoneContactView;

import rx.functions.Action2;

final class ShowSuccessAction implements Action2 {
  private final DoctorEditPresenter presenter;

  @Override()
  public final void call(final java.lang.Object view, final java.lang.Object value) {
    ((PhoneContactView)view).showProgress();
  }

  ShowSuccessAction(final DoctorEditPresenter presenter) {
    this.presenter = presenter;
  }
}
