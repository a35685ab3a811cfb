/*
 * Supplies AppModule2's MedicamentDao field. Every get() hands back the same registered instance
 * and throws a NullPointerException rather than returning null.
 */
package cz.alrenex.androidskeleton.di;

import cz.alrenex.androidskeleton.domain.dao.MedicamentDao;


import dagger.internal.Factory;

public final class AppModule_ProvideMedicamentDaoFactory implements Factory<MedicamentDao> {
  private final AppModule2 module;

  private AppModule_ProvideMedicamentDaoFactory(AppModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override public MedicamentDao get() {
    MedicamentDao provided = module.medicamentDao;
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MedicamentDao> create(AppModule2 module) {
    return new AppModule_ProvideMedicamentDaoFactory(module);
  }
}
