/*
 * Supplies the App held by an AppModule2 as the App type. Every get() returns that one field
 * instance and refuses to return null.
 */
package cz.alrenex.androidskeleton.di;

import cz.alrenex.androidskeleton.App;


import dagger.internal.Factory;

public final class AppModule_ProvideAppFactory implements Factory<App> {
  private final AppModule2 module;

  private AppModule_ProvideAppFactory(AppModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override public App get() {
    App provided = module.app;
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<App> create(AppModule2 module) {
    return new AppModule_ProvideAppFactory(module);
  }
}
