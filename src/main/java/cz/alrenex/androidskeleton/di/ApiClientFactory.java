/*
 * Builds an ApiService on demand by pulling one value from each of five providers and passing them
 * to DataModule.provideApiClient, which wraps them in a new AccountRepository. The constructor is
 * private, so create is the only way to obtain an instance.
 */
package cz.alrenex.androidskeleton.di;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.domain.dao.UserDao;
import cz.alrenex.androidskeleton.domain.rest.ApiDescription;
import cz.alrenex.androidskeleton.repository.ApiService;
import cz.alrenex.androidskeleton.repository.SessionStore;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiClientFactory implements Factory<ApiService> {
  private final DataModule module;
  private final Provider<App> appProvider;
  private final Provider<ApiDescription> apiDescriptionProvider;
  private final Provider<SessionStore> settingsProvider;
  private final Provider<AppPreferences> encoderProvider;
  private final Provider<UserDao> userDaoProvider;

  /**
   * The asserts reject null providers only when the JVM runs with assertions enabled; otherwise a
   * null is stored and the failure shows up later, at get().
   */
  private ApiClientFactory(DataModule module,
      Provider<App> appProvider,
      Provider<ApiDescription> apiDescriptionProvider,
      Provider<SessionStore> settingsProvider,
      Provider<AppPreferences> encoderProvider,
      Provider<UserDao> userDaoProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert apiDescriptionProvider != null;
    this.apiDescriptionProvider = apiDescriptionProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert encoderProvider != null;
    this.encoderProvider = encoderProvider;
    assert userDaoProvider != null;
    this.userDaoProvider = userDaoProvider;
  }

  /**
   * Each call asks every provider for a value in argument order (app, API description, session
   * store, preferences, user DAO) and builds a fresh ApiService. A provider that throws stops the
   * build before any repository is made.
   */
  @Override public ApiService get() {
    return DataModule.provideApiClient(appProvider.get(), apiDescriptionProvider.get(), settingsProvider.get(), encoderProvider.get(), userDaoProvider.get());
  }

  public static Factory<ApiService> create(DataModule module,
      Provider<App> appProvider,
      Provider<ApiDescription> apiDescriptionProvider,
      Provider<SessionStore> settingsProvider,
      Provider<AppPreferences> encoderProvider,
      Provider<UserDao> userDaoProvider) {
    return new ApiClientFactory(module, appProvider, apiDescriptionProvider, settingsProvider, encoderProvider, userDaoProvider);
  }
}
