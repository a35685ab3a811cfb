/*
 * Splits each Nucleus Delivery for SettingsPresenter: a value goes to ViewStringForwarder, which
 * calls showName, and an error goes to ErrorForwarderOne.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

final class SubscribeForwarderTwo implements rx.functions.Action1 {
  private final SettingsPresenter presenter;
  
  SubscribeForwarderTwo(final SettingsPresenter object) {
    this.presenter = object;
  }
  
  @Override
  public final void call(final Object object) {
    ((nucleus.presenter.delivery.Delivery)object).split(new ViewStringForwarder(this.presenter), new ErrorForwarderOne(this.presenter));
  }
}
