/*
 * Supplies a BillingService through the static DataModule.provideBus. Each get() calls it again,
 * so whether every caller shares one service depends on that method. A null result throws a
 * NullPointerException.
 */
package cz.alrenex.androidskeleton.di;

import cz.alrenex.androidskeleton.repository.BillingService;


import dagger.internal.Factory;

public final class RepositoryModule_ProvideBillingServiceFactory implements Factory<BillingService> {
  private final DataModule module;

  private RepositoryModule_ProvideBillingServiceFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public BillingService get() {
    BillingService provided = DataModule.provideBus();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BillingService> create(DataModule module) {
    return new RepositoryModule_ProvideBillingServiceFactory(module);
  }
}
