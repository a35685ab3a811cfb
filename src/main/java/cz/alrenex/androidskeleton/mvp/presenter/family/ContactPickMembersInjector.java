/*
 * Fills the injected fields of a ContactPickPresenter. The base injector runs first so that
 * BasePresenter's members are set, then four fields are filled from providers: the application,
 * the HealthDataApi, the ContactApi and the HealthRepository2. Instances come only through the
 * static create method, and the order of its provider arguments decides which provider feeds which
 * field. Each injectMembers call asks every provider for a value again, so scoping belongs to the
 * providers, not to this class.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import android.app.Application;

import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.view.treatment.InsuranceContactView;
import cz.alrenex.androidskeleton.repository.ContactApi;
import cz.alrenex.androidskeleton.repository.HealthDataApi;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import javax.inject.Provider;

public final class ContactPickMembersInjector implements dagger.MembersInjector {
    private final dagger.MembersInjector<BasePresenter<InsuranceContactView>> baseInjector;
    private final Provider<ContactApi> loaderProvider;
    private final Provider<HealthDataApi> permissionProvider;
    private final Provider<HealthRepository2> repositoryProvider;
    private final Provider<Application> applicationProvider;

    @Override
    public final void injectMembers(Object instance) {
        ContactPickPresenter contactPickPresenter = (ContactPickPresenter) instance;
        // The null check happens after the cast; a wrong type fails with ClassCastException first,
        // and null passes the cast and ends up here.
        if (contactPickPresenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are injected before the subclass fields, so BasePresenter state is in
        // place first.
        this.baseInjector.injectMembers(contactPickPresenter);
        contactPickPresenter.application = this.applicationProvider.get();
        // Despite its name, permissionProvider yields the HealthDataApi that goes into
        // contactRepository, and loaderProvider yields the ContactApi for contactLoader.
        contactPickPresenter.contactRepository = this.permissionProvider.get();
        contactPickPresenter.contactLoader = this.loaderProvider.get();
        contactPickPresenter.settingsRepository = this.repositoryProvider.get();
    }

    private ContactPickMembersInjector(dagger.MembersInjector<BasePresenter<InsuranceContactView>> baseInjector, Provider<Application> provider,
            Provider<HealthDataApi> provider2, Provider<ContactApi> provider3, Provider<HealthRepository2> provider4) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later on get().
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert provider != null;
        this.applicationProvider = provider;
        assert provider2 != null;
        this.permissionProvider = provider2;
        assert provider3 != null;
        this.loaderProvider = provider3;
        assert provider4 != null;
        this.repositoryProvider = provider4;
    }

    /**
     * Arguments must be given in the order base, Application, HealthDataApi, ContactApi,
     * HealthRepository2; swapping two providers of the same generic type would compile and
     * silently fill the wrong fields.
     */
    public static dagger.MembersInjector<ContactPickPresenter> create(dagger.MembersInjector<BasePresenter<InsuranceContactView>> baseInjector, Provider<Application> provider,
            Provider<HealthDataApi> provider2, Provider<ContactApi> provider3, Provider<HealthRepository2> provider4) {
        return new ContactPickMembersInjector(baseInjector, provider, provider2, provider3, provider4);
    }
}
