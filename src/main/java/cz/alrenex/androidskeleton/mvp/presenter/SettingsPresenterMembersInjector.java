/*
 * Dagger members injector for SettingsPresenter. create wraps a supertype injector and two
 * providers. injectMembers runs the supertype injector first, then sets repository from the
 * AppPreferences provider and scheduler from the SessionStore provider, asking each provider on
 * every call.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.view.FormView;
import cz.alrenex.androidskeleton.repository.SessionStore;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

import javax.inject.Provider;

public final class SettingsPresenterMembersInjector implements dagger.MembersInjector<SettingsPresenter> {
  private final dagger.MembersInjector<BasePresenter<FormView>> supertypeInjector;
  
  private final Provider<AppPreferences> appPreferencesProvider;
  
  private final Provider<SessionStore> sessionStoreProvider;
  
  @Override
  public final void injectMembers(final SettingsPresenter instance) {
    // A null instance fails with NullPointerException before any injector or provider runs.
    if (instance == null)
        throw new NullPointerException("Cannot inject members into a null reference");
    // The base presenter's members are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.repository = appPreferencesProvider.get();
    instance.scheduler = sessionStoreProvider.get();
  }
  
  private SettingsPresenterMembersInjector(final dagger.MembersInjector<BasePresenter<FormView>> supertypeInjector,
      final Provider<AppPreferences> appPreferencesProvider,
      final Provider<SessionStore> sessionStoreProvider) {  
    // These checks run only with assertions enabled; otherwise a null provider fails later inside
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
  }
  
  /**
   * Sole factory, since the constructor is private.
   */
  public static dagger.MembersInjector<SettingsPresenter> create(
      final dagger.MembersInjector<BasePresenter<FormView>> supertypeInjector,
      final Provider<AppPreferences> appPreferencesProvider,
      final Provider<SessionStore> sessionStoreProvider) {  
    return new SettingsPresenterMembersInjector(supertypeInjector, appPreferencesProvider, sessionStoreProvider);
  }
}
