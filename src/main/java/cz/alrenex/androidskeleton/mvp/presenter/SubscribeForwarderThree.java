package cz.alrenex.androidskeleton.mvp.presenter;

/**
 * Splits a delivered item into the validity value and error handlers, each built with this
 * presenter.
 */
final class SubscribeForwarderThree implements e.c.b_2 {
  private final SettingsPresenter presenter;
  
  SubscribeForwarderThree(final SettingsPresenter object) {
    this.presenter = object;
  }
  
  @Override
  public final void call(final Object object) {
    ((b.b.a.c_2)object).a(new BooleanViewForwarder(this.presenter), new SettingsErrorAction(this.presenter));
  }
}
