/*
 * Splits each Nucleus Delivery for SettingsPresenter: a Boolean value goes to
 * BooleanViewForwarder, which calls setValid, and an error goes to SettingsErrorAction.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

final class SubscribeForwarderThree implements rx.functions.Action1 {
  private final SettingsPresenter presenter;
  
  SubscribeForwarderThree(final SettingsPresenter object) {
    this.presenter = object;
  }
  
  @Override
  public final void call(final Object object) {
    ((nucleus.presenter.delivery.Delivery)object).split(new BooleanViewForwarder(this.presenter), new SettingsErrorAction(this.presenter));
  }
}
