/*
 * Supplies a PushDescription client through NetModule.providePushDescription. That method reads
 * the Retrofit stored on the App singleton instead of taking a provider, so this factory has no
 * dependency of its own. Asking too early fails.
 */
package cz.alrenex.androidskeleton.di;

import cz.alrenex.androidskeleton.domain.rest.PushDescription;


import dagger.internal.Factory;

public final class NetModule_ProvidePushDescriptionFactory implements Factory<PushDescription> {
  private final NetModule module;

  private NetModule_ProvidePushDescriptionFactory(NetModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public PushDescription get() {
    PushDescription provided = module.providePushDescription();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PushDescription> create(NetModule module) {
    return new NetModule_ProvidePushDescriptionFactory(module);
  }
}
