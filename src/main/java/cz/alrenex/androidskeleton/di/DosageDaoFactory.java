/*
 * Hands back the DosageDao stored in the module's dosageDao field; no new object is created, and a
 * null field fails immediately.
 */
package cz.alrenex.androidskeleton.di;

import cz.alrenex.androidskeleton.domain.dao.DosageDao;

import dagger.internal.Factory;

public final class DosageDaoFactory implements Factory<DosageDao> {
  private final AppModule2 module;

  private DosageDaoFactory(AppModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override public DosageDao get() {
    DosageDao provided = module.dosageDao;
    // A null here throws right away instead of giving a consumer a null DosageDao to fail on
    // later.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DosageDao> create(AppModule2 module) {
    return new DosageDaoFactory(module);
  }
}
