/*
 * Supplies a Gson through NetModule.provideGson. That method returns a new Gson each time, so each
 * get() yields a separate instance, and a null would throw a NullPointerException.
 */
package cz.alrenex.androidskeleton.di;

import com.google.gson.Gson;


import dagger.internal.Factory;

public final class NetModule_ProvideGsonFactory implements Factory<Gson> {
  private final NetModule module;

  private NetModule_ProvideGsonFactory(NetModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Gson get() {
    Gson provided = module.provideGson();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Gson> create(NetModule module) {
    return new NetModule_ProvideGsonFactory(module);
  }
}
