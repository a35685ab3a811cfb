/*
 * Supplies AppModule2's InspectionDao field. Every get() hands back the same registered instance
 * and throws a NullPointerException rather than returning null.
 */
package cz.alrenex.androidskeleton.di;

import cz.alrenex.androidskeleton.domain.dao.InspectionDao;


import dagger.internal.Factory;

public final class AppModule_ProvideInspectionDaoFactory implements Factory<InspectionDao> {
  private final AppModule2 module;

  private AppModule_ProvideInspectionDaoFactory(AppModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override public InspectionDao get() {
    InspectionDao provided = module.inspectionDao;
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<InspectionDao> create(AppModule2 module) {
    return new AppModule_ProvideInspectionDaoFactory(module);
  }
}
