/*
 * Supplies the AlarmDao held by an AppModule2. Every get() returns the same field instance, and it
 * throws a NullPointerException rather than hand out null.
 */
package cz.alrenex.androidskeleton.di;

import cz.alrenex.androidskeleton.domain.dao.AlarmDao;


import dagger.internal.Factory;

public final class AppModule_ProvideAlarmDaoFactory implements Factory<AlarmDao> {
  private final AppModule2 module;

  private AppModule_ProvideAlarmDaoFactory(AppModule2 module) {
    // The assert only runs when assertions are enabled, so a null module otherwise surfaces later
    // in get().
    assert module != null;
    this.module = module;
  }

  @Override public AlarmDao get() {
    AlarmDao provided = module.alarmDao;
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AlarmDao> create(AppModule2 module) {
    return new AppModule_ProvideAlarmDaoFactory(module);
  }
}
