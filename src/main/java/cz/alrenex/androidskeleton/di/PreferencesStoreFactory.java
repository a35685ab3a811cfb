/*
 * Builds the SessionStore by taking SharedPreferences from its provider and passing them to
 * DataModule.provideSettingsStore, which wraps them in a new SessionPreferences.
 */
package cz.alrenex.androidskeleton.di;

import android.content.SharedPreferences;

import cz.alrenex.androidskeleton.repository.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesStoreFactory implements Factory<SessionStore> {
  private final DataModule module;
  private final Provider<SharedPreferences> preferencesProvider;

  private PreferencesStoreFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * The DataModule method expects the preferences bound under the name settings;
   * SharedPreferencesFactory is one source that opens a file with that name.
   */
  @Override public SessionStore get() {
    return DataModule.provideSettingsStore(preferencesProvider.get());
  }

  public static Factory<SessionStore> create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesStoreFactory(module, preferencesProvider);
  }
}
