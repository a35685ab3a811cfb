/*
 * Supplies a new AppCrashListener from AppModule.provideSettings on each get(), with no inputs.
 */
package cz.alrenex.androidskeleton.di;

import cz.alrenex.androidskeleton.files.AppCrashListener;

import dagger.internal.Factory;

public final class SettingsProviderFactory implements Factory<AppCrashListener> {
  private final AppModule module;

  private SettingsProviderFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public AppCrashListener get() {
    return AppModule.provideSettings();
  }

  public static Factory<AppCrashListener> create(AppModule module) {
    return new SettingsProviderFactory(module);
  }
}
