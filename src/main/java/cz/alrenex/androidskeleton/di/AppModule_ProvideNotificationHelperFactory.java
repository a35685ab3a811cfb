/*
 * Builds a NotificationFactory by pulling a HealthRepository2 and AppPreferences from their
 * providers and passing both to AppModule2.provideNotificationHelper. The providers are asked on
 * every get(), so each call may build its dependencies too, depending on how those providers scope
 * them.
 */
package cz.alrenex.androidskeleton.di;

import cz.alrenex.androidskeleton.notification.NotificationFactory;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationHelperFactory implements Factory<NotificationFactory> {
  private final AppModule2 module;
  /**
   * Read lazily in get(), not in the constructor, so the repository is built only when a
   * notification factory is first requested.
   */
  private final Provider<HealthRepository2> healthRepositoryProvider;
  private final Provider<AppPreferences> appPreferencesProvider;

  private AppModule_ProvideNotificationHelperFactory(AppModule2 module,
      Provider<HealthRepository2> healthRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert healthRepositoryProvider != null;
    this.healthRepositoryProvider = healthRepositoryProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override public NotificationFactory get() {
    // The repository is fetched before the preferences; their order matches the parameter order of
    // provideNotificationHelper.
    NotificationFactory provided = module.provideNotificationHelper(healthRepositoryProvider.get(), appPreferencesProvider.get());
    // Turns a null from the module into an immediate failure here, instead of a later one in the
    // code that uses the result.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NotificationFactory> create(AppModule2 module,
      Provider<HealthRepository2> healthRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new AppModule_ProvideNotificationHelperFactory(module, healthRepositoryProvider, appPreferencesProvider);
  }
}
