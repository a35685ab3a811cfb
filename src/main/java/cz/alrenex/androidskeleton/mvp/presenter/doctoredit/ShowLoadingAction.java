/*
 * Success branch of DoctorSubscriber: the arriving value is ignored, and the view's showEmpty is
 * called.
 */
package cz.alrenex.androidskeleton.mvp.presenter.doctoredit;

import cz.alrenex.androidskeleton.mvp.view.card.PhoneContactView;

import rx.functions.Action2;

final class ShowLoadingAction implements Action2 {
  private final DoctorEditPresenter presenter;

  @Override()
  public final void call(final java.lang.Object view, final java.lang.Object value) {
    ((PhoneContactView)view).showEmpty();
  }

  ShowLoadingAction(final DoctorEditPresenter presenter) {
    this.presenter = presenter;
  }
}
