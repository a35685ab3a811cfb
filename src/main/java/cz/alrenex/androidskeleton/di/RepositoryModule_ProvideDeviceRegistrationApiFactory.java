/*
 * Wraps a PushDescription client into a DeviceRegistrationApi through the static
 * DataModule.providePushRegistry. The PushDescription provider ultimately depends on the App's
 * injected Retrofit, so this factory can only be asked after that injection. A null result throws
 * a NullPointerException.
 */
package cz.alrenex.androidskeleton.di;

import cz.alrenex.androidskeleton.domain.rest.PushDescription;
import cz.alrenex.androidskeleton.repository.DeviceRegistrationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDeviceRegistrationApiFactory implements Factory<DeviceRegistrationApi> {
  private final DataModule module;
  private final Provider<PushDescription> pushDescriptionProvider;

  private RepositoryModule_ProvideDeviceRegistrationApiFactory(DataModule module,
      Provider<PushDescription> pushDescriptionProvider) {
    assert module != null;
    this.module = module;
    assert pushDescriptionProvider != null;
    this.pushDescriptionProvider = pushDescriptionProvider;
  }

  @Override public DeviceRegistrationApi get() {
    // The push client is fetched on every get(), so each registration API wraps whatever the
    // provider returns at that moment.
    DeviceRegistrationApi provided = DataModule.providePushRegistry(pushDescriptionProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DeviceRegistrationApi> create(DataModule module,
      Provider<PushDescription> pushDescriptionProvider) {
    return new RepositoryModule_ProvideDeviceRegistrationApiFactory(module, pushDescriptionProvider);
  }
}
