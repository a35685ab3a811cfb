/*
 * Turns the Retrofit from its provider into an ApiDescription client through
 * NetModule.provideApiDescription. The Retrofit provider is asked on every get(), so whether
 * clients share one Retrofit depends on how that provider scopes it.
 */
package cz.alrenex.androidskeleton.di;

import cz.alrenex.androidskeleton.domain.rest.ApiDescription;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideApiDescriptionFactory implements Factory<ApiDescription> {
  private final NetModule module;
  private final Provider<Retrofit> retrofitProvider;

  private NetModule_ProvideApiDescriptionFactory(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override public ApiDescription get() {
    // The Retrofit is fetched here, not at construction, so building this factory never triggers
    // the network chain.
    ApiDescription provided = module.provideApiDescription(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ApiDescription> create(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideApiDescriptionFactory(module, retrofitProvider);
  }
}
