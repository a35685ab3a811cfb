/*
 * Supplies a ContactApi by passing the Application from its provider to
 * DataModule.provideConnectivity, which wraps it in a new PhoneContactsRepository each time get()
 * runs.
 */
package cz.alrenex.androidskeleton.di;

import android.app.Application;

import cz.alrenex.androidskeleton.repository.ContactApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityFactory implements Factory<ContactApi> {
  private final DataModule module;
  private final Provider<Application> applicationProvider;

  /**
   * The constructor is private, so construction goes through create; null arguments are caught
   * here only when assertions are enabled.
   */
  private ConnectivityFactory(DataModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override public ContactApi get() {
    return DataModule.provideConnectivity(applicationProvider.get());
  }

  public static Factory<ContactApi> create(DataModule module,
      Provider<Application> applicationProvider) {
    return new ConnectivityFactory(module, applicationProvider);
  }
}
