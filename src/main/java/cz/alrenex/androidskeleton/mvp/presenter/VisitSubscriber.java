package cz.alrenex.androidskeleton.mvp.presenter;

/**
 * Splits a delivered item into the doctor list handler and an error handler that only prints.
 */
final class VisitSubscriber implements e.c.b_2 {
  private final DoctorVisitPresenter presenter;
  
  VisitSubscriber(final DoctorVisitPresenter object) {
    this.presenter = object;
  }
  
  @Override
  public final void call(final Object object) {
    ((b.b.a.c_2)object).a(new VisitListForwarder(this.presenter), new VisitErrorForwarderThree(this.presenter));
  }
}
