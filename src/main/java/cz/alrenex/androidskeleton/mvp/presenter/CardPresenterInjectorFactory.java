/*
 * Dagger MembersInjector that fills CardPresenter2's fields. create wraps the supertype injector
 * and the providers for Application, HealthRepository2 and HealthDataApi. injectMembers first lets
 * the BasePresenter<ProgressView> injector set the inherited members. It then assigns application,
 * repository and service from one get() on each provider. The service field is package-private, so
 * this class must stay in the same package.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import android.app.Application;

import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.view.ProgressView;
import cz.alrenex.androidskeleton.repository.HealthDataApi;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardPresenterInjectorFactory implements MembersInjector {
    private final MembersInjector<BasePresenter<ProgressView>> supertypeInjector;
    private final Provider<Application> applicationProvider;
    private final Provider<HealthRepository2> repositoryProvider;
    private final Provider<HealthDataApi> serviceProvider;

    /**
     * The asserts only check for null when assertions are enabled; with them off, a null provider
     * is kept and fails at the first injectMembers call.
     */
    private CardPresenterInjectorFactory(MembersInjector<BasePresenter<ProgressView>> supertypeInjector, Provider<Application> provider, Provider<HealthRepository2> provider2, Provider<HealthDataApi> provider3) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert provider != null;
        this.applicationProvider = provider;
        assert provider2 != null;
        this.repositoryProvider = provider2;
        assert provider3 != null;
        this.serviceProvider = provider3;
    }

    @Override
    public final void injectMembers(Object obj) {
        // A wrong type fails here with ClassCastException. A null survives the cast and is
        // rejected below with a NullPointerException before any provider is called.
        CardPresenter2 cardPresenter = (CardPresenter2) obj;
        if (cardPresenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.supertypeInjector.injectMembers(cardPresenter);
        cardPresenter.application = this.applicationProvider.get();
        cardPresenter.repository = this.repositoryProvider.get();
        cardPresenter.service = this.serviceProvider.get();
    }

    public static MembersInjector<CardPresenter2> create(MembersInjector<BasePresenter<ProgressView>> supertypeInjector, Provider<Application> provider, Provider<HealthRepository2> provider2, Provider<HealthDataApi> provider3) {
        return new CardPresenterInjectorFactory(supertypeInjector, provider, provider2, provider3);
    }
}
