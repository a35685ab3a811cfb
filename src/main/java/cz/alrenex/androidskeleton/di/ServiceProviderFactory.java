/*
 * Creates an AgendaDataSource from the Application and a HealthRepository2 drawn from two
 * providers, via AppModule.provideService. HealthRepository2 is the type AppConfigFactory yields,
 * so an agenda source can only be built once that health repository can be resolved.
 */
package cz.alrenex.androidskeleton.di;

import android.app.Application;

import cz.alrenex.androidskeleton.files.AgendaDataSource;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceProviderFactory implements Factory<AgendaDataSource> {
  private final AppModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<HealthRepository2> configProvider;

  private ServiceProviderFactory(AppModule module,
      Provider<Application> applicationProvider,
      Provider<HealthRepository2> configProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  /**
   * The application provider is read before the config provider, and each call constructs a
   * separate AgendaDataSource.
   */
  @Override public AgendaDataSource get() {
    return AppModule.provideService(applicationProvider.get(), configProvider.get());
  }

  public static Factory<AgendaDataSource> create(AppModule module,
      Provider<Application> applicationProvider,
      Provider<HealthRepository2> configProvider) {
    return new ServiceProviderFactory(module, applicationProvider, configProvider);
  }
}
