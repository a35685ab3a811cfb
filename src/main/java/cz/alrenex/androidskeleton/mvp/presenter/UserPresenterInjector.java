/*
 * Fills a UserPresenter's injectable fields. The BasePresenter part goes first through the wrapped
 * injector, then apiClient, preferences, sessionStore, userDao and fragmentManager from their
 * providers. create is the only entry point and passes all six dependencies to the private
 * constructor.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.dao.UserDao;
import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.view.UserDetailView;
import cz.alrenex.androidskeleton.repository.ApiService;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.repository.SessionStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPresenterInjector implements MembersInjector<UserPresenter> {
  /**
   * Injects the fields declared on BasePresenter and is called before any UserPresenter field is
   * set.
   */
  private final MembersInjector<BasePresenter<UserDetailView>> membersInjector;
  private final Provider<ApiService> apiClientProvider;
  private final Provider<HealthRepository2> preferencesProvider;
  private final Provider<SessionStore> sessionStoreProvider;
  private final Provider<UserDao> userDaoProvider;
  /**
   * Supplies the NotificationManagerCompat assigned to the field named fragmentManager.
   */
  private final Provider<android.support.v4.app.NotificationManagerCompat> fragmentManagerProvider;
  
  @Override
  public final void injectMembers(UserPresenter instance) {
    // A null target throws NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException(
          "Cannot inject members into a null reference");
    }
    // Base members go first, so the presenter's own fields are set on a fully injected base.
    membersInjector.injectMembers(instance);
    // Each get runs on every injection, so whether presenters share an instance depends on how
    // each provider is bound.
    instance.apiClient = apiClientProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.sessionStore = sessionStoreProvider.get();
    // userDao is package-private, and this class can set it only because it shares UserPresenter's
    // package.
    instance.userDao = userDaoProvider.get();
    instance.fragmentManager = fragmentManagerProvider.get();
  }
  
  private UserPresenterInjector(MembersInjector<BasePresenter<UserDetailView>> membersInjector,
      Provider<ApiService> apiClientProvider, Provider<HealthRepository2> preferencesProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<UserDao> userDaoProvider,
      Provider<android.support.v4.app.NotificationManagerCompat> fragmentManagerProvider) {  
    // The asserts run only when assertions are enabled. Otherwise a null provider is kept, and the
    // first injectMembers fails with NullPointerException when it calls get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
    assert userDaoProvider != null;
    this.userDaoProvider = userDaoProvider;
    assert fragmentManagerProvider != null;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  public static MembersInjector<UserPresenter> create(
      MembersInjector<BasePresenter<UserDetailView>> membersInjector,
      Provider<ApiService> apiClientProvider, Provider<HealthRepository2> preferencesProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<UserDao> userDaoProvider,
      Provider<android.support.v4.app.NotificationManagerCompat> fragmentManagerProvider) {    
    return new UserPresenterInjector(membersInjector, apiClientProvider, preferencesProvider,
        sessionStoreProvider, userDaoProvider, fragmentManagerProvider);
  }
}
