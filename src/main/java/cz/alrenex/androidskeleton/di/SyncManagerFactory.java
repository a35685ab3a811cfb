/*
 * Produces the HealthDataApi by passing a SessionStore and an ApiService from two providers to
 * DataModule.provideSyncManager, which returns a FirebaseCardRepository.
 */
package cz.alrenex.androidskeleton.di;

import cz.alrenex.androidskeleton.repository.ApiService;
import cz.alrenex.androidskeleton.repository.HealthDataApi;
import cz.alrenex.androidskeleton.repository.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncManagerFactory implements Factory<HealthDataApi> {
  private final DataModule module;
  private final Provider<SessionStore> settingsProvider;
  private final Provider<ApiService> apiClientProvider;

  private SyncManagerFactory(DataModule module,
      Provider<SessionStore> settingsProvider,
      Provider<ApiService> apiClientProvider) {
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  /**
   * The session store is fetched before the API client. If the ApiService comes from
   * ApiClientFactory, building it asks for a SessionStore too, so one get() resolves the store
   * twice unless that provider caches it.
   */
  @Override public HealthDataApi get() {
    return DataModule.provideSyncManager(settingsProvider.get(), apiClientProvider.get());
  }

  public static Factory<HealthDataApi> create(DataModule module,
      Provider<SessionStore> settingsProvider,
      Provider<ApiService> apiClientProvider) {
    return new SyncManagerFactory(module, settingsProvider, apiClientProvider);
  }
}
