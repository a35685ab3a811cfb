package cz.alrenex.androidskeleton.ui.activity.base;

import android.support.v7.app.AppCompatActivity;

import cz.alrenex.androidskeleton.files.AppCrashListener;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;
import cz.alrenex.androidskeleton.repository.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects BaseActivity: the AppCompatActivity members first, then preferences, API service and
 * crash listener.
 */
public final class BaseActivityInjector implements MembersInjector<BaseActivity> {
    private final MembersInjector<AppCompatActivity> supertypeInjector;
    private final Provider<AppPreferences> preferencesProvider;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<AppCrashListener> crashListenerProvider;

    @Override
    public final void injectMembers(BaseActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.preferences = preferencesProvider.get();
        instance.apiService = apiServiceProvider.get();
        instance.crashListener = crashListenerProvider.get();
    }

    private BaseActivityInjector(MembersInjector<AppCompatActivity> supertypeInjector,
                                 Provider<AppPreferences> preferencesProvider,
                                 Provider<ApiService> apiServiceProvider,
                                 Provider<AppCrashListener> crashListenerProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert crashListenerProvider != null;
        this.crashListenerProvider = crashListenerProvider;
    }

    public static MembersInjector<BaseActivity> create(MembersInjector<AppCompatActivity> supertypeInjector,
                                                       Provider<AppPreferences> preferencesProvider,
                                                       Provider<ApiService> apiServiceProvider,
                                                       Provider<AppCrashListener> crashListenerProvider) {
        return new BaseActivityInjector(supertypeInjector, preferencesProvider, apiServiceProvider, crashListenerProvider);
    }
}
