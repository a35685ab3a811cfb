/*
 * Supplies AppModule2's DoctorDao field, the one built around the module's DoctorInCardDao. Every
 * get() returns that instance or throws on null.
 */
package cz.alrenex.androidskeleton.di;

import cz.alrenex.androidskeleton.domain.dao.DoctorDao;


import dagger.internal.Factory;

public final class AppModule_ProvideDoctorDaoFactory implements Factory<DoctorDao> {
  private final AppModule2 module;

  private AppModule_ProvideDoctorDaoFactory(AppModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override public DoctorDao get() {
    DoctorDao provided = module.doctorDao;
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DoctorDao> create(AppModule2 module) {
    return new AppModule_ProvideDoctorDaoFactory(module);
  }
}
