package cz.alrenex.androidskeleton.mvp.presenter;

/**
 * Splits a delivered item into the email value and error handlers, each built with this presenter.
 */
final class SubscribeForwarderOne implements e.c.b_2 {
  private final SettingsPresenter presenter;
  
  SubscribeForwarderOne(final SettingsPresenter object) {
    this.presenter = object;
  }
  
  @Override
  public final void call(final Object object) {
    ((b.b.a.c_2)object).a(new ViewStringForwarderTwo(this.presenter), new ErrorForwarderThree(this.presenter));
  }
}
