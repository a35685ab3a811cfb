package cz.alrenex.androidskeleton.mvp.presenter.doctoredit;

/**
 * Hides progress on the presenter's current view; the value is ignored.
 */
public final  class HideViewAction implements rx.functions.Action1 {
  private final DoctorEditPresenter presenter;

  @Override()
  public final void call(final java.lang.Object value) {
    // The view comes from presenter.getView(), and hideProgress does not check it for null.
    DoctorEditPresenter.hideProgress(HideViewAction.this.presenter.getView());
  }

  public HideViewAction(final DoctorEditPresenter presenter) {
    this.presenter = presenter;
  }
}
