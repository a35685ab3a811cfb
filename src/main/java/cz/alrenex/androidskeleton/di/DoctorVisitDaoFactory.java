/*
 * Returns the DoctorVisitDao already held in the module's doctorVisitDao field instead of building
 * one, so every get() yields whatever that field holds at the time.
 */
package cz.alrenex.androidskeleton.di;

import cz.alrenex.androidskeleton.domain.dao.DoctorVisitDao;

import dagger.internal.Factory;

public final class DoctorVisitDaoFactory implements Factory<DoctorVisitDao> {
  private final AppModule2 module;

  private DoctorVisitDaoFactory(AppModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override public DoctorVisitDao get() {
    DoctorVisitDao provided = module.doctorVisitDao;
    // A null field is rejected at once with a NullPointerException, so a missing DAO surfaces at
    // lookup rather than at a later call.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DoctorVisitDao> create(AppModule2 module) {
    return new DoctorVisitDaoFactory(module);
  }
}
