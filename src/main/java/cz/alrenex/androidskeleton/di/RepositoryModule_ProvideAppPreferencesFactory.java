/*
 * Builds AppPreferences by passing the SharedPreferences and a DateTimeFormatter from its
 * providers to the static DataModule.provideDateStore. The formatter provider is untyped apart
 * from DateTimeFormatter, so the wiring in create decides which pattern the preferences use to
 * store dates. A null result throws a NullPointerException.
 */
package cz.alrenex.androidskeleton.di;

import android.content.SharedPreferences;

import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.joda.time.format.DateTimeFormatter;

public final class RepositoryModule_ProvideAppPreferencesFactory implements Factory<AppPreferences> {
  private final DataModule module;
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private RepositoryModule_ProvideAppPreferencesFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert dateTimeFormatterProvider != null;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override public AppPreferences get() {
    // The method is static on DataModule, so it is called on the class rather than on the held
    // module.
    AppPreferences provided = DataModule.provideDateStore(preferencesProvider.get(), dateTimeFormatterProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AppPreferences> create(DataModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new RepositoryModule_ProvideAppPreferencesFactory(module, preferencesProvider, dateTimeFormatterProvider);
  }
}
