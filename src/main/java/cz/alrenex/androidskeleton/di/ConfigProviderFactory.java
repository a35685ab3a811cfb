/*
 * Hands out a new NotificationGrouper from AppModule.provideHelper on each get(); it needs no
 * input beyond the module given to create.
 */
package cz.alrenex.androidskeleton.di;

import cz.alrenex.androidskeleton.files.NotificationGrouper;

import dagger.internal.Factory;

public final class ConfigProviderFactory implements Factory<NotificationGrouper> {
  private final AppModule module;

  private ConfigProviderFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public NotificationGrouper get() {
    return AppModule.provideHelper();
  }

  public static Factory<NotificationGrouper> create(AppModule module) {
    return new ConfigProviderFactory(module);
  }
}
