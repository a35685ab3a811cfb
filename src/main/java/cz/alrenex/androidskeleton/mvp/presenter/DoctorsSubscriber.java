package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.view.DoctorListView;

import java.util.List;

/**
 * Passes the list to onDoctorsLoaded when a view is present; errors are only printed.
 */
final class DoctorsSubscriber implements e.c.b_2 {
  private final CardDetailPresenter presenter;
  
  DoctorsSubscriber(final CardDetailPresenter presenter) {
    this.presenter = presenter;
  }
  
  @Override
  public final void call(final Object object) {
    final CardDetailPresenter presenter = this.presenter;
    ((b.b.a.c_2)object).a((e.c.c_2<DoctorListView, List>) (view, doctors) ->
    	CardDetailPresenter.onDoctorsLoaded(presenter, view, doctors), new ErrorSubscriberTwo(presenter));
  }
}
