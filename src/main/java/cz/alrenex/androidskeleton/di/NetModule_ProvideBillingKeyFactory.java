/*
 * Supplies NetModule's billing key string. Each get() calls provideBillingKey again, and a null
 * key throws a NullPointerException instead of being returned.
 */
package cz.alrenex.androidskeleton.di;


import dagger.internal.Factory;

public final class NetModule_ProvideBillingKeyFactory implements Factory<String> {
  private final NetModule module;

  private NetModule_ProvideBillingKeyFactory(NetModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public String get() {
    String provided = module.provideBillingKey();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(NetModule module) {
    return new NetModule_ProvideBillingKeyFactory(module);
  }
}
