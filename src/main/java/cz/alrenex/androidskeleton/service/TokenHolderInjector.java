/*
 * Dagger members injector for MyFirebaseInstanceIDService.RegisterApi. create wraps one
 * DeviceRegistrationApi provider, and each injectMembers call sets the target's api field from a
 * new provider.get call.
 */
package cz.alrenex.androidskeleton.service;

import dagger.MembersInjector;

import cz.alrenex.androidskeleton.repository.DeviceRegistrationApi;

import javax.inject.Provider;

public final class TokenHolderInjector implements MembersInjector<MyFirebaseInstanceIDService.RegisterApi> {


  private final Provider<DeviceRegistrationApi> apiProvider;


  @Override
  public void injectMembers(MyFirebaseInstanceIDService.RegisterApi instance) {
    // A null target throws before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
  }

    private TokenHolderInjector(Provider<DeviceRegistrationApi> apiProvider) {
    // This null check only runs when JVM assertions are enabled.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

    public static MembersInjector<MyFirebaseInstanceIDService.RegisterApi> create(Provider<DeviceRegistrationApi> apiProvider) {
    return new TokenHolderInjector(apiProvider);
  }
}
