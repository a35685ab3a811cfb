/*
 * Dagger members injector for CounterPresenter. create is the only way to build one and wraps the
 * superclass injector for BasePresenter<TabView> plus an AppPreferences provider. injectMembers
 * runs the superclass injection first and then stores a provider.get() result in the public
 * component field. A null instance is rejected with NullPointerException before either step.
 */
package cz.alrenex.androidskeleton.mvp.presenter.bindings;

import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.view.navigation.TabView;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

import javax.inject.Provider;

public final class CounterPresenterInjector
        implements dagger.MembersInjector<CounterPresenter> {
  private final dagger.MembersInjector<BasePresenter<TabView>> membersInjector;
  private final Provider<AppPreferences> provider;

  @Override
  public final void injectMembers(CounterPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // The provider is queried on every injection, so whether presenters share one AppPreferences
    // depends on the provider's scope.
    instance.component = provider.get();
  }

  private CounterPresenterInjector(dagger.MembersInjector<BasePresenter<TabView>> membersInjector,
                                   Provider<AppPreferences> provider) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null slips through to
    // the first injectMembers call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<CounterPresenter> create(dagger.MembersInjector<BasePresenter<TabView>> membersInjector,
                                               Provider<AppPreferences> provider) {
    return new CounterPresenterInjector(membersInjector, provider);
  }
}
