/*
 * Supplies AppModule2's DoctorInCardDao field. It is the same object the module passed into
 * DoctorDao, so both factories share one instance. A null field raises a NullPointerException.
 */
package cz.alrenex.androidskeleton.di;

import cz.alrenex.androidskeleton.domain.dao.DoctorInCardDao;


import dagger.internal.Factory;

public final class AppModule_ProvideDoctorInCardDaoFactory implements Factory<DoctorInCardDao> {
  private final AppModule2 module;

  private AppModule_ProvideDoctorInCardDaoFactory(AppModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override public DoctorInCardDao get() {
    DoctorInCardDao provided = module.doctorInCardDao;
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DoctorInCardDao> create(AppModule2 module) {
    return new AppModule_ProvideDoctorInCardDaoFactory(module);
  }
}
