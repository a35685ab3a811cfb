/*
 * Supplies the app's HealthRepository2 by handing the App from its provider to
 * DataModule.provideAppConfig, which returns a new HealthRepository.
 */
package cz.alrenex.androidskeleton.di;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppConfigFactory implements Factory<HealthRepository2> {
  private final DataModule module;
  private final Provider<App> appProvider;

  private AppConfigFactory(DataModule module, Provider<App> appProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  /**
   * Each get() resolves the App again and constructs another HealthRepository, so a caller that
   * wants one shared instance must keep the result.
   */
  @Override public HealthRepository2 get() {
    return DataModule.provideAppConfig(appProvider.get());
  }

  public static Factory<HealthRepository2> create(DataModule module,
      Provider<App> appProvider) {
    return new AppConfigFactory(module, appProvider);
  }
}
