/*
 * Fills a LoginPresenter's injected fields for Dagger. create() captures one provider per
 * dependency plus the injector for the BasePresenter superclass. injectMembers runs that
 * superclass injector first, then assigns application, authApi and socialLoginManager from get()
 * calls. Because the fields are written directly, they must stay visible to this package.
 */
package cz.alrenex.androidskeleton.mvp.presenter.login;

import android.app.Application;

import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.view.ErrorView;
import cz.alrenex.androidskeleton.repository.ApiService;
import cz.alrenex.androidskeleton.repository.SessionStore;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements dagger.MembersInjector<LoginPresenter> {
    private final dagger.MembersInjector<BasePresenter<ErrorView>> membersInjector;
    private final Provider<Application> applicationProvider;
    private final Provider<ApiService> authApiProvider;
    private final Provider<SessionStore> socialLoginManagerProvider;

    private LoginPresenter_MembersInjector(dagger.MembersInjector<BasePresenter<ErrorView>> membersInjector,
                                           Provider<Application> applicationProvider, Provider<ApiService> authApiProvider,
                                           Provider<SessionStore> socialLoginManagerProvider) {
        // These null checks run only when the JVM has assertions enabled; otherwise a null
        // provider surfaces later as a NullPointerException in injectMembers.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert authApiProvider != null;
        this.authApiProvider = authApiProvider;
        assert socialLoginManagerProvider != null;
        this.socialLoginManagerProvider = socialLoginManagerProvider;
    }

    @Override
    public final void injectMembers(LoginPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are injected first, so the base presenter's own state is set before
        // the subclass fields.
        membersInjector.injectMembers(instance);
        // get() is called on every injection; whether the same instance comes back depends on the
        // provider's scope.
        instance.application = applicationProvider.get();
        instance.authApi = authApiProvider.get();
        instance.socialLoginManager = socialLoginManagerProvider.get();
    }

    public static dagger.MembersInjector<LoginPresenter> create(dagger.MembersInjector<BasePresenter<ErrorView>> membersInjector,
                                                         Provider<Application> applicationProvider, Provider<ApiService> authApiProvider,
                                                         Provider<SessionStore> socialLoginManagerProvider) {
        return new LoginPresenter_MembersInjector(membersInjector, applicationProvider, authApiProvider,
                socialLoginManagerProvider);
    }
}
