/*
 * Opens the app's preferences file named settings through the module's context and returns it.
 */
package cz.alrenex.androidskeleton.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule2 module;

  private SharedPreferencesFactory(AppModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override public SharedPreferences get() {
    // Mode 0 is Context.MODE_PRIVATE, so only this app can access the file; the file name matches
    // the settings qualifier that DataModule uses.
    SharedPreferences provided = module.context.getSharedPreferences("settings", 0);
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SharedPreferences> create(AppModule2 module) {
    return new SharedPreferencesFactory(module);
  }
}
