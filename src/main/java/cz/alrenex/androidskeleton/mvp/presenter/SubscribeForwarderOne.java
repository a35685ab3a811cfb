/*
 * Splits each Nucleus Delivery for SettingsPresenter: a value goes to ViewStringForwarderTwo,
 * which calls showEmail, and an error goes to ErrorForwarderThree.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

final class SubscribeForwarderOne implements rx.functions.Action1 {
  private final SettingsPresenter presenter;
  
  SubscribeForwarderOne(final SettingsPresenter object) {
    this.presenter = object;
  }
  
  @Override
  public final void call(final Object object) {
    ((nucleus.presenter.delivery.Delivery)object).split(new ViewStringForwarderTwo(this.presenter), new ErrorForwarderThree(this.presenter));
  }
}
