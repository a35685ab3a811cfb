/*
 * Dagger members injector that fills the four dependency fields of a FirebaseHotDataService.
 * create stores the parent Service injector and one provider per field. injectMembers runs the
 * parent injector first, then takes one value from each provider and assigns it to the matching
 * field. Each call reassigns all four fields, so injecting twice replaces earlier values.
 */
package cz.alrenex.androidskeleton.service;

import dagger.MembersInjector;

import android.app.Service;

import cz.alrenex.androidskeleton.files.CardReferences;
import cz.alrenex.androidskeleton.files.CardRepository;
import cz.alrenex.androidskeleton.repository.HealthDataApi;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import javax.inject.Provider;

public final class FirebaseHotDataServiceInjector implements MembersInjector<FirebaseHotDataService> {


  private final MembersInjector<Service> parentInjector;


  /**
   * Each provider's get is called once per injectMembers call; whether it returns a new or shared
   * instance depends on its Dagger binding.
   */
  private final Provider<HealthDataApi> hotDataSourceProvider;


  private final Provider<CardReferences> hotDataRepositoryProvider;


  private final Provider<HealthRepository2> cardIdSourceProvider;


  private final Provider<CardRepository> hotDataStoreProvider;


  @Override
  public void injectMembers(FirebaseHotDataService instance) {
    // A null target fails fast with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the field assignments, so inherited Service members are injected before this
    // class's own fields.
    parentInjector.injectMembers(instance);
    instance.hotDataSource = hotDataSourceProvider.get();
    instance.hotDataRepository = hotDataRepositoryProvider.get();
    instance.cardIdSource = cardIdSourceProvider.get();
    instance.hotDataStore = hotDataStoreProvider.get();
  }

    /**
     * The asserts reject null arguments only when the JVM runs with assertions enabled; otherwise
     * a null provider fails later inside injectMembers.
     */
    private FirebaseHotDataServiceInjector(MembersInjector<Service> parentInjector,
      Provider<HealthDataApi> hotDataSourceProvider,
      Provider<CardReferences> hotDataRepositoryProvider,
      Provider<HealthRepository2> cardIdSourceProvider,
      Provider<CardRepository> hotDataStoreProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert hotDataSourceProvider != null;
    this.hotDataSourceProvider = hotDataSourceProvider;
    assert hotDataRepositoryProvider != null;
    this.hotDataRepositoryProvider = hotDataRepositoryProvider;
    assert cardIdSourceProvider != null;
    this.cardIdSourceProvider = cardIdSourceProvider;
    assert hotDataStoreProvider != null;
    this.hotDataStoreProvider = hotDataStoreProvider;
  }

    /**
     * Static factory; the constructor is private, so this is the only way to build the injector.
     */
    public static MembersInjector<FirebaseHotDataService> create(MembersInjector<Service> parentInjector,
       Provider<HealthDataApi> hotDataSourceProvider,
       Provider<CardReferences> hotDataRepositoryProvider,
       Provider<HealthRepository2> cardIdSourceProvider,
       Provider<CardRepository> hotDataStoreProvider) {
    return new FirebaseHotDataServiceInjector(
        parentInjector,
        hotDataSourceProvider,
        hotDataRepositoryProvider,
        cardIdSourceProvider,
        hotDataStoreProvider);
  }
}
