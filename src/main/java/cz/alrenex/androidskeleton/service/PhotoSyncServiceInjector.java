/*
 * Dagger members injector for PhotoSyncService: create wraps the GcmTaskService base injector and
 * five providers, and injectMembers runs the base injection, then assigns one provided object to
 * each of the service's five fields.
 */
package cz.alrenex.androidskeleton.service;

import dagger.MembersInjector;

import cz.alrenex.androidskeleton.repository.ApiService;
import cz.alrenex.androidskeleton.repository.HealthDataApi;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.domain.dao.CardDao;
import cz.alrenex.androidskeleton.domain.dao.DoctorDao;

import javax.inject.Provider;

public final class PhotoSyncServiceInjector implements MembersInjector {
  /**
   * Injects the GcmTaskService superclass members; it always runs before the service's own fields
   * are set.
   */
  private final MembersInjector<com.google.android.gms.gcm.GcmTaskService> baseInjector;

  /**
   * Supplies the CardDao assigned to cardDao.
   */
  private final Provider<CardDao> cardDaoProvider;

  /**
   * Supplies the DoctorDao assigned to doctorDao.
   */
  private final Provider<DoctorDao> doctorDaoProvider;

  /**
   * Supplies the ApiService assigned to uploader, the field the photo, insurance and working time
   * sync functions call uploadImage on.
   */
  private final Provider<ApiService> dataComponentProvider;

  /**
   * Supplies the HealthRepository2 assigned to imageRepository.
   */
  private final Provider<HealthRepository2> appComponentProvider;

  /**
   * Supplies the HealthDataApi assigned to doctorImageRepository, the field CardSaveFunc calls
   * updateCard on.
   */
  private final Provider<HealthDataApi> networkComponentProvider;

  private PhotoSyncServiceInjector(
      MembersInjector<com.google.android.gms.gcm.GcmTaskService> baseInjector,
      Provider<CardDao> cardDaoProvider,
      Provider<DoctorDao> doctorDaoProvider,
      Provider<ApiService> dataComponentProvider,
      Provider<HealthRepository2> appComponentProvider,
      Provider<HealthDataApi> networkComponentProvider) {
    // These asserts check for null only when Java assertions are enabled; otherwise a null
    // provider shows up later as a NullPointerException inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert cardDaoProvider != null;
    this.cardDaoProvider = cardDaoProvider;
    assert doctorDaoProvider != null;
    this.doctorDaoProvider = doctorDaoProvider;
    assert dataComponentProvider != null;
    this.dataComponentProvider = dataComponentProvider;
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
    assert networkComponentProvider != null;
    this.networkComponentProvider = networkComponentProvider;
  }

  @Override
  public void injectMembers(Object o) {
    PhotoSyncService instance = (PhotoSyncService) o;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members first, then each field from its provider; get() is called on every
    // injection, so whether objects are shared between services is decided by the providers.
    baseInjector.injectMembers(instance);
    instance.cardDao = cardDaoProvider.get();
    instance.doctorDao = doctorDaoProvider.get();
    instance.uploader = dataComponentProvider.get();
    instance.imageRepository = appComponentProvider.get();
    instance.doctorImageRepository = networkComponentProvider.get();
  }

  /**
   * Factory for the injector; the arguments are stored as given, and each provider is read only
   * when injectMembers runs.
   */
  public static MembersInjector<PhotoSyncService> create(
      MembersInjector<com.google.android.gms.gcm.GcmTaskService> baseInjector,
      Provider<CardDao> cardDaoProvider,
      Provider<DoctorDao> doctorDaoProvider,
      Provider<ApiService> dataComponentProvider,
      Provider<HealthRepository2> appComponentProvider,
      Provider<HealthDataApi> networkComponentProvider) {
    return new PhotoSyncServiceInjector(baseInjector, cardDaoProvider, doctorDaoProvider, dataComponentProvider, appComponentProvider, networkComponentProvider);
  }
}
