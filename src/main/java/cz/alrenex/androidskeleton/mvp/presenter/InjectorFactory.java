/*
 * Fills the injectable fields of a NotificationPresenter. It first fills everything the
 * RxPresenter supertype needs, through the wrapped injector, and then sets the preferences field
 * from a provider. Instances come only from create, which passes both dependencies to the private
 * constructor.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InjectorFactory implements MembersInjector<NotificationPresenter> {
  private final MembersInjector<nucleus.presenter.RxPresenter<Object>> membersInjector;
  private final Provider<AppPreferences> dependencyProvider;
  
  @Override
  public final void injectMembers(NotificationPresenter instance) {
    // A null target fails fast with a NullPointerException before any dependency is requested.
    if (instance == null) {
      throw new NullPointerException(
          "Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // get is called on every injection, so whether presenters share one AppPreferences depends on
    // how the provider is bound.
    instance.preferences = dependencyProvider.get();
  }
  
  private InjectorFactory(MembersInjector<nucleus.presenter.RxPresenter<Object>> membersInjector,
      Provider<AppPreferences> dependencyProvider) {  
    // These checks run only when assertions are enabled. Without them, a null is stored and fails
    // with a NullPointerException at the first injectMembers.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  public static MembersInjector<NotificationPresenter> create(
      MembersInjector<nucleus.presenter.RxPresenter<Object>> membersInjector,
      Provider<AppPreferences> dependencyProvider) {    
    return new InjectorFactory(membersInjector, dependencyProvider);
  }
}
