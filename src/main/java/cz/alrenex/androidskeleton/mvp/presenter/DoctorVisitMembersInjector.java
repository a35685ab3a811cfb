/*
 * Dagger members injector that fills the two injected fields of CardDetailPresenter. create wraps
 * a supertype injector and two providers. injectMembers runs the supertype injector first, then
 * asks each provider for a fresh value on every call.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.view.DoctorListView;
import cz.alrenex.androidskeleton.repository.HealthDataApi;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import javax.inject.Provider;

public final class DoctorVisitMembersInjector implements dagger.MembersInjector<CardDetailPresenter> {
  private final dagger.MembersInjector<BasePresenter<DoctorListView>> supertypeInjector;
  
  private final Provider<HealthDataApi> healthDataApiProvider;
  
  private final Provider<HealthRepository2> healthRepository2Provider;
  
  @Override
  public final void injectMembers(final CardDetailPresenter instance) {
    // A null instance fails with NullPointerException before any injector or provider is called.
    if (instance == null)
        throw new NullPointerException("Cannot inject members into a null reference");
    // Base presenter fields are set before the subclass fields, the same order the class hierarchy
    // uses.
    supertypeInjector.injectMembers(instance);
    instance.doctorService = healthDataApiProvider.get();
    instance.cardRepository = healthRepository2Provider.get();
  }
  
  private DoctorVisitMembersInjector(
      final dagger.MembersInjector<BasePresenter<DoctorListView>> supertypeInjector,
      final Provider<HealthDataApi> healthDataApiProvider,
      final Provider<HealthRepository2> healthRepository2Provider) {  
    // These checks run only when assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert healthDataApiProvider != null;
    this.healthDataApiProvider = healthDataApiProvider;
    assert healthRepository2Provider != null;
    this.healthRepository2Provider = healthRepository2Provider;
  }
  
  /**
   * This is the only way to build the injector, since the constructor is private.
   */
  public static dagger.MembersInjector<CardDetailPresenter> create(
      final dagger.MembersInjector<BasePresenter<DoctorListView>> supertypeInjector,
      final Provider<HealthDataApi> healthDataApiProvider,
      final Provider<HealthRepository2> healthRepository2Provider) {  
    return new DoctorVisitMembersInjector(supertypeInjector, healthDataApiProvider, healthRepository2Provider);
  }
}
