/*
 * Static builders that bind the data-layer interfaces to concrete classes. ApiService maps to
 * AccountRepository, HealthDataApi to FirebaseCardRepository, ContactApi to
 * PhoneContactsRepository, BillingService to BillingManager, HealthRepository2 to HealthRepository
 * and DeviceRegistrationApi to PushRegistrar. The two preference stores sit over the same named
 * preferences. Factory classes call these methods and supply each argument from a provider, so a
 * SessionStore must be resolvable before an ApiService, and an ApiService before a HealthDataApi.
 */
package cz.alrenex.androidskeleton.di;

import android.app.Application;
import android.content.SharedPreferences;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.domain.dao.UserDao;
import cz.alrenex.androidskeleton.domain.rest.ApiDescription;
import cz.alrenex.androidskeleton.domain.rest.PushDescription;
import cz.alrenex.androidskeleton.repository.AccountRepository;
import cz.alrenex.androidskeleton.repository.ApiService;
import cz.alrenex.androidskeleton.repository.BillingManager;
import cz.alrenex.androidskeleton.repository.BillingService;
import cz.alrenex.androidskeleton.repository.ContactApi;
import cz.alrenex.androidskeleton.repository.DeviceRegistrationApi;
import cz.alrenex.androidskeleton.repository.FirebaseCardRepository;
import cz.alrenex.androidskeleton.repository.HealthDataApi;
import cz.alrenex.androidskeleton.repository.HealthRepository;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.repository.PhoneContactsRepository;
import cz.alrenex.androidskeleton.repository.PushRegistrar;
import cz.alrenex.androidskeleton.repository.SessionPreferences;
import cz.alrenex.androidskeleton.repository.SessionStore;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;
import cz.alrenex.androidskeleton.presenter.preferences.SharedPreferencesStore;

import javax.inject.Named;
import javax.inject.Singleton;

import org.joda.time.format.DateTimeFormatter;

public class DataModule {
    public static final String TAG = DataModule.class.getName();

    @Singleton
    public static ApiService provideApiClient(App app, ApiDescription backendApiDescription, SessionStore sessionStore, AppPreferences appPreferences, UserDao userDao) {
        return new AccountRepository(app, backendApiDescription, sessionStore, appPreferences, userDao);
    }

    @Singleton
    public static HealthDataApi provideSyncManager(SessionStore sessionStore, ApiService apiClient) {
        return new FirebaseCardRepository(sessionStore, apiClient);
    }

    @Singleton
    public static ContactApi provideConnectivity(Application application) {
        return new PhoneContactsRepository(application);
    }

    @Singleton
    static BillingService provideBus() {
        return new BillingManager();
    }

    @Singleton
    static HealthRepository2 provideAppConfig(App app) {
        return new HealthRepository(app);
    }

    @Singleton
    public static DeviceRegistrationApi providePushRegistry(PushDescription pushDescription) {
        return new PushRegistrar(pushDescription);
    }

    @Singleton
    static SessionStore provideSettingsStore(@Named("settings") SharedPreferences preferences) {
        return new SessionPreferences(preferences);
    }

    @Singleton
    static AppPreferences provideDateStore(@Named("settings") SharedPreferences preferences, @Named("iso_date_formatter") DateTimeFormatter dateTimeFormatter) {
        return new SharedPreferencesStore(preferences, dateTimeFormatter);
    }
}
