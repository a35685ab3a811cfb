/*
 * Dagger MembersInjector for LoginPresenter. create wraps the supertype injector and the providers
 * for ApiService, UserDao and Application. injectMembers runs the BasePresenter<UserView> injector
 * first, then assigns service, userDao and application from one get() each. The three target
 * fields are package-private, so this class only compiles in LoginPresenter's package.
 * LoginPresenter.onCreate reads application and calls service or userDao right after its inject
 * call.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import android.app.Application;

import cz.alrenex.androidskeleton.domain.dao.UserDao;
import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.view.UserView;
import cz.alrenex.androidskeleton.repository.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenterInjectorFactory implements MembersInjector {
    private final MembersInjector<BasePresenter<UserView>> supertypeInjector;
    private final Provider<ApiService> serviceProvider;
    private final Provider<UserDao> userDaoProvider;
    private final Provider<Application> applicationProvider;

    /**
     * The asserts guard against null providers only when assertions are enabled.
     */
    private LoginPresenterInjectorFactory(MembersInjector<BasePresenter<UserView>> supertypeInjector, Provider<ApiService> provider, Provider<UserDao> provider2,
                                          Provider<Application> provider3) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert provider != null;
        this.serviceProvider = provider;
        assert provider2 != null;
        this.userDaoProvider = provider2;
        assert provider3 != null;
        this.applicationProvider = provider3;
    }

    @Override
    public final void injectMembers(Object obj) {
        // A null target passes the cast and is turned into an explicit NullPointerException below.
        LoginPresenter loginPresenter = (LoginPresenter) obj;
        if (loginPresenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.supertypeInjector.injectMembers(loginPresenter);
        loginPresenter.service = this.serviceProvider.get();
        loginPresenter.userDao = this.userDaoProvider.get();
        loginPresenter.application = this.applicationProvider.get();
    }

    public static MembersInjector<LoginPresenter> create(MembersInjector<BasePresenter<UserView>> supertypeInjector, Provider<ApiService> provider, Provider<UserDao> provider2, Provider<Application> provider3) {
        return new LoginPresenterInjectorFactory(supertypeInjector, provider, provider2, provider3);
    }
}
