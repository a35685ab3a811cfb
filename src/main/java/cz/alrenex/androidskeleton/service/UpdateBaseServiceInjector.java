/*
 * Dagger members injector for UpdateBaseService. It holds the IntentService parent injector plus
 * providers for cardSource, settingsSource and syncRepository. injectMembers runs the parent
 * injector, then assigns one freshly obtained value from each provider. Each call overwrites all
 * three fields.
 */
package cz.alrenex.androidskeleton.service;

import dagger.MembersInjector;

import android.app.IntentService;

import cz.alrenex.androidskeleton.repository.ApiService;
import cz.alrenex.androidskeleton.repository.HealthDataApi;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import javax.inject.Provider;

public final class UpdateBaseServiceInjector implements MembersInjector<UpdateBaseService> {


  private final MembersInjector<IntentService> parentInjector;


  private final Provider<HealthDataApi> cardSourceProvider;


  private final Provider<HealthRepository2> settingsSourceProvider;


  private final Provider<ApiService> syncRepositoryProvider;


  @Override
  public void injectMembers(UpdateBaseService instance) {
    // A null instance is rejected with NullPointerException before the parent injector or any
    // provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent injection comes first so members declared on IntentService and above are set before
    // the subclass fields.
    parentInjector.injectMembers(instance);
    instance.cardSource = cardSourceProvider.get();
    instance.settingsSource = settingsSourceProvider.get();
    instance.syncRepository = syncRepositoryProvider.get();
  }

    /**
     * The asserts catch null providers only with assertions enabled; without them a null provider
     * surfaces as NullPointerException in injectMembers.
     */
    private UpdateBaseServiceInjector(MembersInjector<IntentService> parentInjector,
      Provider<HealthDataApi> cardSourceProvider,
      Provider<HealthRepository2> settingsSourceProvider,
      Provider<ApiService> syncRepositoryProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert cardSourceProvider != null;
    this.cardSourceProvider = cardSourceProvider;
    assert settingsSourceProvider != null;
    this.settingsSourceProvider = settingsSourceProvider;
    assert syncRepositoryProvider != null;
    this.syncRepositoryProvider = syncRepositoryProvider;
  }

    /**
     * Static factory required because the constructor is private; it passes the four arguments
     * through unchanged in order.
     */
    public static MembersInjector<UpdateBaseService> create(MembersInjector<IntentService> parentInjector,
       Provider<HealthDataApi> cardSourceProvider,
       Provider<HealthRepository2> settingsSourceProvider,
       Provider<ApiService> syncRepositoryProvider) {
    return new UpdateBaseServiceInjector(
        parentInjector, cardSourceProvider, settingsSourceProvider, syncRepositoryProvider);
  }
}
