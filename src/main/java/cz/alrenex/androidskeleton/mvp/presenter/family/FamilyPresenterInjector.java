/*
 * Fills the injected fields of a FamilyPresenter as a dagger.MembersInjector. create wraps a base
 * injector for BasePresenter<InsuranceView> and three providers. injectMembers runs the base
 * injector first and then sets familyInteractor from the HealthRepository2 provider,
 * insuranceInteractor from the HealthDataApi provider and uploadInteractor from the ApiService
 * provider. Each provider's get is called again on every injection, so whether presenters share
 * instances depends on the providers.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.view.treatment.InsuranceView;
import cz.alrenex.androidskeleton.repository.ApiService;
import cz.alrenex.androidskeleton.repository.HealthDataApi;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import javax.inject.Provider;

public final class FamilyPresenterInjector implements dagger.MembersInjector<FamilyPresenter> {
    private final dagger.MembersInjector<BasePresenter<InsuranceView>> baseInjector;
    private final Provider<HealthDataApi> permissionProvider;
    private final Provider<HealthRepository2> repositoryProvider;
    private final Provider<ApiService> applicationProvider;


    @Override
    public final void injectMembers(FamilyPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited members are injected before the presenter's own three fields are assigned.
        baseInjector.injectMembers(instance);
        instance.familyInteractor = repositoryProvider.get();
        instance.insuranceInteractor = permissionProvider.get();
        instance.uploadInteractor = applicationProvider.get();
    }

    private FamilyPresenterInjector(
            dagger.MembersInjector<BasePresenter<InsuranceView>> baseInjector,
            Provider<HealthRepository2> repositoryProvider,
            Provider<HealthDataApi> permissionProvider,
            Provider<ApiService> applicationProvider) {
        // These asserts reject nulls only when the JVM runs with assertions enabled; without them
        // a null provider is stored and get throws NullPointerException at injection time.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert permissionProvider != null;
        this.permissionProvider = permissionProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public static dagger.MembersInjector<FamilyPresenter> create(
            dagger.MembersInjector<BasePresenter<InsuranceView>> baseInjector,
            Provider<HealthRepository2> repositoryProvider,
            Provider<HealthDataApi> permissionProvider,
            Provider<ApiService> applicationProvider) {
        return new FamilyPresenterInjector(baseInjector, repositoryProvider, permissionProvider,
                applicationProvider);
    }
}
