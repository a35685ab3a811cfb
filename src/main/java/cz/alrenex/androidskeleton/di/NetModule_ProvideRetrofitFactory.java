/*
 * Builds the Retrofit instance through NetModule.provideRetrofit from a Gson and an OkHttp client,
 * both taken from their providers. Every get() asks both providers and builds a new Retrofit, and
 * a null result throws a NullPointerException.
 */
package cz.alrenex.androidskeleton.di;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class NetModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetModule module;
  private final Provider<Gson> gsonProvider;
  private final Provider<OkHttpClient> httpClientProvider;

  private NetModule_ProvideRetrofitFactory(NetModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> httpClientProvider) {
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  @Override public Retrofit get() {
    // Gson is fetched before the client, matching provideRetrofit's parameter order.
    Retrofit provided = module.provideRetrofit(gsonProvider.get(), httpClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit> create(NetModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> httpClientProvider) {
    return new NetModule_ProvideRetrofitFactory(module, gsonProvider, httpClientProvider);
  }
}
