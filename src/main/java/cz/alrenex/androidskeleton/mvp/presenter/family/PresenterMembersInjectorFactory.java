/*
 * Fills the injected members of a FamilyCardPresenter. The base injector sets BasePresenter's
 * members first, then three fields are filled from providers: imageService from HealthRepository2,
 * cardService from HealthDataApi and application from Application. The create factory is the only
 * way to build it, and its argument order decides which provider feeds which field. Each injection
 * asks every provider for a fresh value, so reuse depends on the providers' own scoping.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import android.app.Application;

import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.view.treatment.HealthTypeView;
import cz.alrenex.androidskeleton.repository.HealthDataApi;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import javax.inject.Provider;

public final class PresenterMembersInjectorFactory implements dagger.MembersInjector {
    private final dagger.MembersInjector<BasePresenter<HealthTypeView>> baseInjector;
    private final Provider<HealthDataApi> permissionProvider;
    private final Provider<HealthRepository2> repositoryProvider;
    private final Provider<Application> applicationProvider;

    @Override
    public final void injectMembers(Object instance) {
        FamilyCardPresenter familyCardPresenter = (FamilyCardPresenter) instance;
        if (familyCardPresenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members go in before the subclass fields, so BasePresenter state is already
        // set when these assignments run.
        this.baseInjector.injectMembers(familyCardPresenter);
        familyCardPresenter.imageService = this.repositoryProvider.get();
        // The field named permissionProvider holds the HealthDataApi provider; names aside,
        // cardService gets a HealthDataApi.
        familyCardPresenter.cardService = this.permissionProvider.get();
        familyCardPresenter.application = this.applicationProvider.get();
    }

    private PresenterMembersInjectorFactory(dagger.MembersInjector<BasePresenter<HealthTypeView>> baseInjector, Provider<HealthRepository2> provider,
            Provider<HealthDataApi> provider2, Provider<Application> provider3) {
        // These asserts only fire with assertions enabled; in normal runs a null provider is
        // stored and fails at the first injectMembers.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert provider != null;
        this.repositoryProvider = provider;
        assert provider2 != null;
        this.permissionProvider = provider2;
        assert provider3 != null;
        this.applicationProvider = provider3;
    }

    /**
     * The argument order is base, HealthRepository2, HealthDataApi, Application, which differs
     * from the order in which the fields are assigned in injectMembers.
     */
    public static dagger.MembersInjector<FamilyCardPresenter> create(dagger.MembersInjector<BasePresenter<HealthTypeView>> baseInjector, Provider<HealthRepository2> provider,
            Provider<HealthDataApi> provider2, Provider<Application> provider3) {
        return new PresenterMembersInjectorFactory(baseInjector, provider, provider2, provider3);
    }
}
