/*
 * Supplies the same App object as AppModule_ProvideAppFactory, but typed as the Android
 * Application. That lets code ask for either type.
 */
package cz.alrenex.androidskeleton.di;

import android.app.Application;


import dagger.internal.Factory;

public final class AppModule_ProvideApplicationFactory implements Factory<Application> {
  private final AppModule2 module;

  private AppModule_ProvideApplicationFactory(AppModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override public Application get() {
    Application provided = module.app;
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Application> create(AppModule2 module) {
    return new AppModule_ProvideApplicationFactory(module);
  }
}
