/*
 * Fills the injected members of a RecordsPresenter. The BasePresenter members are injected first,
 * then recordService is set from the HealthRepository2 provider on every call. Instances come only
 * through create, and the private constructor keeps both references.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.view.treatment.TreatmentListView;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import javax.inject.Provider;

public final class PresenterMembersInjector implements dagger.MembersInjector {
    private final dagger.MembersInjector<BasePresenter<TreatmentListView>> baseInjector;
    private final Provider<HealthRepository2> contactRepositoryProvider;

    @Override
    public final void injectMembers(Object instance) {
        RecordsPresenter recordsPresenter = (RecordsPresenter) instance;
        // The cast comes first, so a wrong type fails with ClassCastException; only a null
        // instance reaches this check.
        if (recordsPresenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base members are injected before recordService, matching the superclass-first order.
        this.baseInjector.injectMembers(recordsPresenter);
        recordsPresenter.recordService = this.contactRepositoryProvider.get();
    }

    private PresenterMembersInjector(dagger.MembersInjector<BasePresenter<TreatmentListView>> baseInjector, Provider<HealthRepository2> provider) {
        // Checked only when assertions are enabled; otherwise a null is kept and fails at the
        // first injection.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert provider != null;
        this.contactRepositoryProvider = provider;
    }

    public static dagger.MembersInjector<RecordsPresenter> create(dagger.MembersInjector<BasePresenter<TreatmentListView>> baseInjector, Provider<HealthRepository2> provider) {
        return new PresenterMembersInjector(baseInjector, provider);
    }
}
