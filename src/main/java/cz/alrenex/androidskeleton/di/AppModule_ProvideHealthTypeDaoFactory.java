/*
 * Supplies AppModule2's HealthTypeDao, the DAO built with the app context in the module's
 * constructor. Every get() returns that one instance and throws a NullPointerException on null.
 */
package cz.alrenex.androidskeleton.di;

import cz.alrenex.androidskeleton.domain.dao.HealthTypeDao;


import dagger.internal.Factory;

public final class AppModule_ProvideHealthTypeDaoFactory implements Factory<HealthTypeDao> {
  private final AppModule2 module;

  private AppModule_ProvideHealthTypeDaoFactory(AppModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override public HealthTypeDao get() {
    HealthTypeDao provided = module.healthTypeDao;
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HealthTypeDao> create(AppModule2 module) {
    return new AppModule_ProvideHealthTypeDaoFactory(module);
  }
}
