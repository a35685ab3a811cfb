package cz.alrenex.androidskeleton.repository;

import org.joda.time.format.DateTimeFormatter;

import android.app.Application;

import cz.alrenex.androidskeleton.files.CardRepository;
import cz.alrenex.androidskeleton.files.CardDateConverter;
import cz.alrenex.androidskeleton.files.CardReferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Member injector that sets the nine dependency fields of FirebaseCardRepository, each from its
 * own provider.
 */
public final class RepositoryMembersInjector implements MembersInjector {
    private final Provider<CardReferences> preferencesProvider;
    private final Provider<HealthRepository2> sessionProvider;
    private final Provider<DateTimeFormatter> busProvider;
    private final Provider<DateTimeFormatter> secondaryBusProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<SessionStore> notificationProvider;
    private final Provider<ApiService> storageProvider;
    private final Provider<CardDateConverter> settingsProvider;
    private final Provider<CardRepository> tracerProvider;

    /**
     * A fresh get() is made for each field on every injection. Whether instances are shared
     * depends on each provider's scope.
     */
    @Override
    public final void injectMembers(Object fdcv) {
        FirebaseCardRepository firebasecardrepository = (FirebaseCardRepository) fdcv;
        // A null target fails at once with a clear message, before any provider is called.
        if (firebasecardrepository == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {

            firebasecardrepository.firebaseHelper = this.preferencesProvider.get();
            firebasecardrepository.cardHelper = this.sessionProvider.get();
            // dateFormatter and isoDateFormatter have the same type, so each takes its own
            // provider. Swapping them compiles but changes the formatting.
            firebasecardrepository.dateFormatter = this.busProvider.get();
            firebasecardrepository.isoDateFormatter = this.secondaryBusProvider.get();
            firebasecardrepository.application = this.applicationProvider.get();
            firebasecardrepository.doctorHelper = this.notificationProvider.get();
            firebasecardrepository.doctorInCardHelper = this.storageProvider.get();
            firebasecardrepository.cardMapper = this.settingsProvider.get();
            firebasecardrepository.pathResolver = this.tracerProvider.get();
        }
    }

    /**
     * The asserts check for null providers only when assertions are enabled. Otherwise a null
     * provider fails later, at injection.
     */
    private RepositoryMembersInjector(Provider<CardReferences> fbp, Provider<HealthRepository2> cms, Provider<DateTimeFormatter> dp, Provider<DateTimeFormatter> secp, Provider<Application> appp, Provider<SessionStore> dsp, Provider<ApiService> ffdsp, Provider<CardDateConverter> prp, Provider<CardRepository> fdsp2) {
        assert fbp != null;
        this.preferencesProvider = fbp;
        assert cms != null;
        this.sessionProvider = cms;
        assert dp != null;
        this.busProvider = dp;
        assert secp != null;
        this.secondaryBusProvider = secp;
        assert appp != null;
        this.applicationProvider = appp;
        assert dsp != null;
        this.notificationProvider = dsp;
        assert ffdsp != null;
        this.storageProvider = ffdsp;
        assert prp != null;
        this.settingsProvider = prp;
        assert fdsp2 != null;
        this.tracerProvider = fdsp2;
    }

    /**
     * Argument order must follow the field order above, because same-typed providers cannot be
     * told apart by the compiler.
     */
    public static MembersInjector<FirebaseCardRepository> create(Provider<CardReferences> fbp, Provider<HealthRepository2> cms, Provider<DateTimeFormatter> dp, Provider<DateTimeFormatter> secp, Provider<Application> appp, Provider<SessionStore> dsp, Provider<ApiService> ffdsp, Provider<CardDateConverter> prp, Provider<CardRepository> fdsp2) {
        return new RepositoryMembersInjector(fbp, cms, dp, secp, appp, dsp, ffdsp, prp, fdsp2);
    }
}
