/*
 * Dagger members injector for DoctorEditPresenter. It first runs the injector for the inherited
 * BasePresenter part, then fills each of the five @Inject fields from its own Provider. Instances
 * come only from create, which hands all six dependencies to the private constructor.
 */
package cz.alrenex.androidskeleton.mvp.presenter.doctoredit;

import android.app.Application;

import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.view.card.PhoneContactView;
import cz.alrenex.androidskeleton.repository.ApiService;
import cz.alrenex.androidskeleton.repository.ContactApi;
import cz.alrenex.androidskeleton.repository.HealthDataApi;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import javax.inject.Provider;

public final class DoctorEditPresenterFactory implements dagger.MembersInjector {
  /**
   * Injects the inherited members before this class's own fields.
   */
  private final dagger.MembersInjector<BasePresenter<PhoneContactView>> membersInjector;
  private final Provider<Application> applicationProvider;
  private final Provider<HealthDataApi> localRepositoryProvider;
  private final Provider<HealthRepository2> doctorRepositoryProvider;
  private final Provider<ContactApi> contactRepositoryProvider;
  private final Provider<ApiService> imageUploaderProvider;

  @Override()
  public final void injectMembers(final java.lang.Object target) {
    DoctorEditPresenter instance = (DoctorEditPresenter)target;
    // Casting null does not throw in Java, so this check is what rejects a null target before any
    // provider is asked.
    if ((instance) == null) {
      throw new java.lang.NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // Each field gets its own get() call per injection; whether the instance is shared depends on
    // the provider's scope.
    instance.application = applicationProvider.get();
    instance.localRepository = localRepositoryProvider.get();
    instance.doctorRepository = doctorRepositoryProvider.get();
    instance.contactRepository = contactRepositoryProvider.get();
    instance.imageUploader = imageUploaderProvider.get();
  }

  private DoctorEditPresenterFactory(final dagger.MembersInjector<BasePresenter<PhoneContactView>> membersInjector, final Provider<Application> applicationProvider, final Provider<HealthDataApi> localRepositoryProvider, final Provider<HealthRepository2> doctorRepositoryProvider, final Provider<ContactApi> contactRepositoryProvider, final Provider<ApiService> imageUploaderProvider) {  
    // These checks run only with Java assertions enabled. Otherwise a null provider shows up later
    // as a NullPointerException in injectMembers.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
    assert doctorRepositoryProvider != null;
    this.doctorRepositoryProvider = doctorRepositoryProvider;
    assert contactRepositoryProvider != null;
    this.contactRepositoryProvider = contactRepositoryProvider;
    assert imageUploaderProvider != null;
    this.imageUploaderProvider = imageUploaderProvider;
  }

  /**
   * The only way to build one, since the constructor is private. The argument order matches the
   * constructor's.
   */
  public static dagger.MembersInjector<DoctorEditPresenter> create(final dagger.MembersInjector<BasePresenter<PhoneContactView>> membersInjector, final Provider<Application> applicationProvider, final Provider<HealthDataApi> localRepositoryProvider, final Provider<HealthRepository2> doctorRepositoryProvider, final Provider<ContactApi> contactRepositoryProvider, final Provider<ApiService> imageUploaderProvider) {  
    return new DoctorEditPresenterFactory(membersInjector, applicationProvider, localRepositoryProvider, doctorRepositoryProvider, contactRepositoryProvider, imageUploaderProvider);
  }
}
