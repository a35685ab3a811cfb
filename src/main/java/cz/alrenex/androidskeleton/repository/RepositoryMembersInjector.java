/*
 * Dagger members injector that fills nine fields of an existing FirebaseCardRepository from
 * providers. create stores the providers once, and each injectMembers call asks every provider for
 * a value and assigns it. The repository therefore has to be injected before code such as
 * AuthSubscribe or HotDataUpdate reads those fields. Several fields receive a type under a
 * different name: HealthRepository2 goes into cardHelper, SessionStore into doctorHelper,
 * ApiService into doctorInCardHelper, CardDateConverter into cardMapper and CardRepository into
 * pathResolver.
 */
package cz.alrenex.androidskeleton.repository;

import org.joda.time.format.DateTimeFormatter;

import android.app.Application;

import cz.alrenex.androidskeleton.files.CardRepository;
import cz.alrenex.androidskeleton.files.CardDateConverter;
import cz.alrenex.androidskeleton.files.CardReferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepositoryMembersInjector implements MembersInjector {
    private final Provider<CardReferences> cardReferencesProvider;
    private final Provider<HealthRepository2> healthRepositoryProvider;
    /**
     * Two providers share the DateTimeFormatter type, so only argument position tells them apart.
     * Swapping them would still compile but would exchange dateFormatter and isoDateFormatter, and
     * the latter stamps updatedAt in HotDataUpdate.
     */
    private final Provider<DateTimeFormatter> dateFormatterProvider;
    private final Provider<DateTimeFormatter> isoDateFormatterProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<CardDateConverter> cardDateConverterProvider;
    private final Provider<CardRepository> cardRepositoryProvider;

    @Override
    public final void injectMembers(Object fdcv) {
        FirebaseCardRepository firebasecardrepository = (FirebaseCardRepository) fdcv;
        // A null target is rejected before any field is written. An argument that is not a
        // FirebaseCardRepository fails earlier at the cast with a ClassCastException.
        if (firebasecardrepository == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {

            // Every get call runs on each injection, so whether these objects are shared with
            // other classes depends on the providers' scopes.
            firebasecardrepository.firebaseHelper = this.cardReferencesProvider.get();
            firebasecardrepository.cardHelper = this.healthRepositoryProvider.get();
            firebasecardrepository.dateFormatter = this.dateFormatterProvider.get();
            firebasecardrepository.isoDateFormatter = this.isoDateFormatterProvider.get();
            firebasecardrepository.application = this.applicationProvider.get();
            firebasecardrepository.doctorHelper = this.sessionStoreProvider.get();
            firebasecardrepository.doctorInCardHelper = this.apiServiceProvider.get();
            firebasecardrepository.cardMapper = this.cardDateConverterProvider.get();
            firebasecardrepository.pathResolver = this.cardRepositoryProvider.get();
        }
    }

    /**
     * These asserts run only when the JVM enables assertions. With them off, a null provider is
     * stored and fails later inside injectMembers with a NullPointerException.
     */
    private RepositoryMembersInjector(Provider<CardReferences> cardReferencesProvider, Provider<HealthRepository2> healthRepositoryProvider, Provider<DateTimeFormatter> dateFormatterProvider, Provider<DateTimeFormatter> isoDateFormatterProvider, Provider<Application> applicationProvider, Provider<SessionStore> sessionStoreProvider, Provider<ApiService> apiServiceProvider, Provider<CardDateConverter> cardDateConverterProvider, Provider<CardRepository> cardRepositoryProvider) {
        assert cardReferencesProvider != null;
        this.cardReferencesProvider = cardReferencesProvider;
        assert healthRepositoryProvider != null;
        this.healthRepositoryProvider = healthRepositoryProvider;
        assert dateFormatterProvider != null;
        this.dateFormatterProvider = dateFormatterProvider;
        assert isoDateFormatterProvider != null;
        this.isoDateFormatterProvider = isoDateFormatterProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert sessionStoreProvider != null;
        this.sessionStoreProvider = sessionStoreProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert cardDateConverterProvider != null;
        this.cardDateConverterProvider = cardDateConverterProvider;
        assert cardRepositoryProvider != null;
        this.cardRepositoryProvider = cardRepositoryProvider;
    }

    /**
     * The argument order must follow the constructor exactly, because the types alone cannot keep
     * the two formatter providers apart.
     */
    public static MembersInjector<FirebaseCardRepository> create(Provider<CardReferences> cardReferencesProvider, Provider<HealthRepository2> healthRepositoryProvider, Provider<DateTimeFormatter> dateFormatterProvider, Provider<DateTimeFormatter> isoDateFormatterProvider, Provider<Application> applicationProvider, Provider<SessionStore> sessionStoreProvider, Provider<ApiService> apiServiceProvider, Provider<CardDateConverter> cardDateConverterProvider, Provider<CardRepository> cardRepositoryProvider) {
        return new RepositoryMembersInjector(cardReferencesProvider, healthRepositoryProvider, dateFormatterProvider, isoDateFormatterProvider, applicationProvider, sessionStoreProvider, apiServiceProvider, cardDateConverterProvider, cardRepositoryProvider);
    }
}
