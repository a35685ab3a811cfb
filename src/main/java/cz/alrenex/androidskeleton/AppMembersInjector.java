/*
 * Fills App's injected fields: injectMembers first runs the superclass injector, then takes
 * dataManager from the preferences provider and retrofit from the Retrofit provider. Instances
 * come only from create, which hands all three to the private constructor.
 */
package cz.alrenex.androidskeleton;

import android.support.multidex.MultiDexApplication;

import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppMembersInjector implements MembersInjector {
    @Override
    public final void injectMembers(Object instance) {
        // The cast runs before the null check, so a non-App argument fails with
        // ClassCastException, while null passes the cast and reaches the explicit
        // NullPointerException.
        App injectee = (App) instance;
        if (injectee == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        superInjector.injectMembers(injectee);
        injectee.dataManager = componentProvider.get();
        injectee.retrofit = retrofitProvider.get();
    }

    private final MembersInjector<MultiDexApplication> superInjector;
    private final Provider<AppPreferences> componentProvider;
    private final Provider<Retrofit> retrofitProvider;

    private AppMembersInjector(MembersInjector<MultiDexApplication> superInjector, Provider<AppPreferences> componentProvider, Provider<Retrofit> retrofitProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider surfaces
        // later, inside injectMembers.
        assert superInjector != null;
        this.superInjector = superInjector;
        assert componentProvider != null;
        this.componentProvider = componentProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    public static MembersInjector<App> create(
            MembersInjector<MultiDexApplication> superInjector,
            Provider<AppPreferences> componentProvider,
            Provider<Retrofit> retrofitProvider) {
        return new AppMembersInjector(
                superInjector,
                componentProvider,
                retrofitProvider);
    }
}
