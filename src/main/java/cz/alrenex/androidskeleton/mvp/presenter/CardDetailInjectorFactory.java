/*
 * Fills the injectable fields of a CardPresenter as a Dagger MembersInjector. create builds an
 * instance from the supertype injector and three providers. injectMembers first runs the supertype
 * injector, so the BasePresenter<CardView> members are set, and then takes one value from each
 * provider for syncService, repository and uploader. Each injectMembers call asks every provider
 * again, so the providers decide whether the presenter gets shared or fresh instances.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.view.CardView;
import cz.alrenex.androidskeleton.repository.ApiService;
import cz.alrenex.androidskeleton.repository.HealthDataApi;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardDetailInjectorFactory implements MembersInjector {
    private final MembersInjector<BasePresenter<CardView>> supertypeInjector;
    private final Provider<HealthDataApi> syncServiceProvider;
    private final Provider<HealthRepository2> repositoryProvider;
    private final Provider<ApiService> uploaderProvider;

    /**
     * The asserts only run when the JVM has assertions enabled; otherwise a null argument is
     * stored and fails later at get().
     */
    private CardDetailInjectorFactory(MembersInjector<BasePresenter<CardView>> supertypeInjector, Provider<HealthDataApi> provider, Provider<HealthRepository2> provider2, Provider<ApiService> provider3) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert provider != null;
        this.syncServiceProvider = provider;
        assert provider2 != null;
        this.repositoryProvider = provider2;
        assert provider3 != null;
        this.uploaderProvider = provider3;
    }

    @Override
    public final void injectMembers(Object obj) {
        // Any other type throws ClassCastException here; a null passes the cast and is caught by
        // the check below.
        CardPresenter presenter = (CardPresenter) obj;
        if (presenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.supertypeInjector.injectMembers(presenter);
        presenter.syncService = this.syncServiceProvider.get();
        presenter.repository = this.repositoryProvider.get();
        presenter.uploader = this.uploaderProvider.get();
    }

    public static MembersInjector<CardPresenter> create(MembersInjector<BasePresenter<CardView>> supertypeInjector, Provider<HealthDataApi> provider, Provider<HealthRepository2> provider2, Provider<ApiService> provider3) {
        return new CardDetailInjectorFactory(supertypeInjector, provider, provider2, provider3);
    }
}
