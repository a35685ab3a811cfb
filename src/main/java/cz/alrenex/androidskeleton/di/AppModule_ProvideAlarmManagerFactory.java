/*
 * Supplies the alarm service through AppModule2.provideAlarmManager. Each get() asks the context
 * again and throws a NullPointerException if the system returns no AlarmManager.
 */
package cz.alrenex.androidskeleton.di;

import android.app.AlarmManager;


import dagger.internal.Factory;

public final class AppModule_ProvideAlarmManagerFactory implements Factory<AlarmManager> {
  private final AppModule2 module;

  private AppModule_ProvideAlarmManagerFactory(AppModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override public AlarmManager get() {
    AlarmManager provided = module.provideAlarmManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AlarmManager> create(AppModule2 module) {
    return new AppModule_ProvideAlarmManagerFactory(module);
  }
}
