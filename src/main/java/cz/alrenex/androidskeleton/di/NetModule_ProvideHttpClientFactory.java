/*
 * Builds the OkHttp client through NetModule.provideHttpClient, passing the SessionStore from its
 * provider to the auth interceptor. Each get() builds a new client with new interceptors, and a
 * null result throws.
 */
package cz.alrenex.androidskeleton.di;

import cz.alrenex.androidskeleton.repository.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;
  private final Provider<SessionStore> sessionStoreProvider;

  private NetModule_ProvideHttpClientFactory(NetModule module,
      Provider<SessionStore> sessionStoreProvider) {
    assert module != null;
    this.module = module;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override public OkHttpClient get() {
    // The session store is fetched when the client is built, so the interceptor holds whatever
    // instance the provider returns at that moment.
    OkHttpClient provided = module.provideHttpClient(sessionStoreProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(NetModule module,
      Provider<SessionStore> sessionStoreProvider) {
    return new NetModule_ProvideHttpClientFactory(module, sessionStoreProvider);
  }
}
