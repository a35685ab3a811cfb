/*
 * Dagger MembersInjector for ListPresenter. injectMembers runs the BasePresenter<HistoryView>
 * injector for the inherited members, then sets repository from one get() on its provider. The
 * constructor is private, so create is the only way to build one.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.view.HistoryView;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListPresenterInjectorFactory implements MembersInjector {
    private final MembersInjector<BasePresenter<HistoryView>> supertypeInjector;
    private final Provider<HealthRepository2> repositoryProvider;

    /**
     * These null checks are asserts, so they only fire when assertions are enabled at runtime.
     */
    private ListPresenterInjectorFactory(MembersInjector<BasePresenter<HistoryView>> supertypeInjector, Provider<HealthRepository2> provider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert provider != null;
        this.repositoryProvider = provider;
    }

    @Override
    public final void injectMembers(Object obj) {
        // A null passes the cast and is rejected next; any other type throws ClassCastException.
        ListPresenter listPresenter = (ListPresenter) obj;
        if (listPresenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.supertypeInjector.injectMembers(listPresenter);
        listPresenter.repository = this.repositoryProvider.get();
    }

    public static MembersInjector<ListPresenter> create(MembersInjector<BasePresenter<HistoryView>> supertypeInjector, Provider<HealthRepository2> provider) {
        return new ListPresenterInjectorFactory(supertypeInjector, provider);
    }
}
