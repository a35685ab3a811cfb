/*
 * Returns the TreatmentDao held in the module's treatmentDao field, unchanged, without creating
 * one.
 */
package cz.alrenex.androidskeleton.di;

import cz.alrenex.androidskeleton.domain.dao.TreatmentDao;

import dagger.internal.Factory;

public final class TreatmentDaoFactory implements Factory<TreatmentDao> {
  private final AppModule2 module;

  private TreatmentDaoFactory(AppModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override public TreatmentDao get() {
    TreatmentDao provided = module.treatmentDao;
    // A null field triggers a NullPointerException with a message, so the failure appears at
    // lookup instead of at first use.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TreatmentDao> create(AppModule2 module) {
    return new TreatmentDaoFactory(module);
  }
}
