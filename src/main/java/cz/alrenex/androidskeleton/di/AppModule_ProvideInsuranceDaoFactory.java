/*
 * Supplies AppModule2's InsuranceDao field. Every get() hands back the same registered instance
 * and throws a NullPointerException rather than returning null.
 */
package cz.alrenex.androidskeleton.di;

import cz.alrenex.androidskeleton.domain.dao.InsuranceDao;


import dagger.internal.Factory;

public final class AppModule_ProvideInsuranceDaoFactory implements Factory<InsuranceDao> {
  private final AppModule2 module;

  private AppModule_ProvideInsuranceDaoFactory(AppModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override public InsuranceDao get() {
    InsuranceDao provided = module.insuranceDao;
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<InsuranceDao> create(AppModule2 module) {
    return new AppModule_ProvideInsuranceDaoFactory(module);
  }
}
