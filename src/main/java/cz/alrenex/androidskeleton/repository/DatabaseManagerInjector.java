/*
 * Dagger members injector that fills fourteen package-visible fields of an already built
 * HealthRepository, thirteen DAOs and an AlarmManager, from providers it holds. Callers get it
 * through create, which forwards to the private constructor, and then call injectMembers on each
 * repository. Every injection calls get() once on every provider, so whether two repositories
 * share an instance depends on how each provider is scoped. The values returned by the providers
 * are assigned as they come, with no checks.
 */
package cz.alrenex.androidskeleton.repository;

import android.app.AlarmManager;

import cz.alrenex.androidskeleton.domain.dao.AlarmDao;
import cz.alrenex.androidskeleton.domain.dao.CardDao;
import cz.alrenex.androidskeleton.domain.dao.DoctorDao;
import cz.alrenex.androidskeleton.domain.dao.DoctorInCardDao;
import cz.alrenex.androidskeleton.domain.dao.DoctorVisitDao;
import cz.alrenex.androidskeleton.domain.dao.DosageDao;
import cz.alrenex.androidskeleton.domain.dao.HealthTypeDao;
import cz.alrenex.androidskeleton.domain.dao.InspectionDao;
import cz.alrenex.androidskeleton.domain.dao.InsuranceDao;
import cz.alrenex.androidskeleton.domain.dao.MedicamentDao;
import cz.alrenex.androidskeleton.domain.dao.NotificationDao;
import cz.alrenex.androidskeleton.domain.dao.RecordDao;
import cz.alrenex.androidskeleton.domain.dao.TreatmentDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DatabaseManagerInjector implements MembersInjector<HealthRepository> {
    /**
     * One provider per injected repository field; all fourteen are final, stored as given and
     * never replaced.
     */
    private final Provider<CardDao> cardDaoProvider;

    private final Provider<DoctorDao> doctorDaoProvider;

    private final Provider<InsuranceDao> insuranceDaoProvider;

    private final Provider<HealthTypeDao> healthTypeDaoProvider;

    private final Provider<TreatmentDao> treatmentDaoProvider;

    private final Provider<DoctorInCardDao> doctorInCardDaoProvider;

    /**
     * Supplies the dosageDao field that BatchInsertFunc reads when it inserts dosages in batch.
     */
    private final Provider<DosageDao> dosageDaoProvider;

    private final Provider<DoctorVisitDao> doctorVisitDaoProvider;

    private final Provider<RecordDao> recordDaoProvider;

    private final Provider<NotificationDao> notificationDaoProvider;

    private final Provider<MedicamentDao> medicamentDaoProvider;

    private final Provider<InspectionDao> inspectionDaoProvider;

    private final Provider<AlarmDao> alarmDaoProvider;

    /**
     * Unlike the others this supplies the platform AlarmManager rather than a DAO, for the
     * repository's alarmManager field.
     */
    private final Provider<AlarmManager> alarmManagerProvider;

    @Override
    public final void injectMembers(HealthRepository instance) {
        // A null target is rejected before any provider is touched, so no get() call happens for
        // it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Assignments run in the same order as the constructor parameters; if a provider
            // throws in get(), the fields before it are already set and the rest stay as they
            // were.
            instance.cardDao = cardDaoProvider.get();
            instance.doctorDao = doctorDaoProvider.get();
            instance.insuranceDao = insuranceDaoProvider.get();
            instance.healthTypeDao = healthTypeDaoProvider.get();
            instance.treatmentDao = treatmentDaoProvider.get();
            instance.doctorInCardDao = doctorInCardDaoProvider.get();
            instance.dosageDao = dosageDaoProvider.get();
            instance.doctorVisitDao = doctorVisitDaoProvider.get();
            instance.recordDao = recordDaoProvider.get();
            instance.notificationDao = notificationDaoProvider.get();
            instance.medicamentDao = medicamentDaoProvider.get();
            instance.inspectionDao = inspectionDaoProvider.get();
            instance.alarmDao = alarmDaoProvider.get();
            instance.alarmManager = alarmManagerProvider.get();
        }
    }

    /**
     * Private so that instances come only from create; each parameter has a distinct Provider
     * type, so passing two providers in swapped positions fails to compile.
     */
    private DatabaseManagerInjector(
            Provider<CardDao> cardDaoProvider,
            Provider<DoctorDao> doctorDaoProvider,
            Provider<InsuranceDao> insuranceDaoProvider,
            Provider<HealthTypeDao> healthTypeDaoProvider,
            Provider<TreatmentDao> treatmentDaoProvider,
            Provider<DoctorInCardDao> doctorInCardDaoProvider,
            Provider<DosageDao> dosageDaoProvider,
            Provider<DoctorVisitDao> doctorVisitDaoProvider,
            Provider<RecordDao> recordDaoProvider,
            Provider<NotificationDao> notificationDaoProvider,
            Provider<MedicamentDao> medicamentDaoProvider,
            Provider<InspectionDao> inspectionDaoProvider,
            Provider<AlarmDao> alarmDaoProvider,
            Provider<AlarmManager> alarmManagerProvider) {
        // assert statements run only when Java assertions are enabled; otherwise a null provider
        // is stored and the failure shows up as a NullPointerException inside injectMembers.
        assert cardDaoProvider != null;
        this.cardDaoProvider = cardDaoProvider;
        assert doctorDaoProvider != null;
        this.doctorDaoProvider = doctorDaoProvider;
        assert insuranceDaoProvider != null;
        this.insuranceDaoProvider = insuranceDaoProvider;
        assert healthTypeDaoProvider != null;
        this.healthTypeDaoProvider = healthTypeDaoProvider;
        assert treatmentDaoProvider != null;
        this.treatmentDaoProvider = treatmentDaoProvider;
        assert doctorInCardDaoProvider != null;
        this.doctorInCardDaoProvider = doctorInCardDaoProvider;
        assert dosageDaoProvider != null;
        this.dosageDaoProvider = dosageDaoProvider;
        assert doctorVisitDaoProvider != null;
        this.doctorVisitDaoProvider = doctorVisitDaoProvider;
        assert recordDaoProvider != null;
        this.recordDaoProvider = recordDaoProvider;
        assert notificationDaoProvider != null;
        this.notificationDaoProvider = notificationDaoProvider;
        assert medicamentDaoProvider != null;
        this.medicamentDaoProvider = medicamentDaoProvider;
        assert inspectionDaoProvider != null;
        this.inspectionDaoProvider = inspectionDaoProvider;
        assert alarmDaoProvider != null;
        this.alarmDaoProvider = alarmDaoProvider;
        assert alarmManagerProvider != null;
        this.alarmManagerProvider = alarmManagerProvider;
    }

    /**
     * Returns the injector typed as MembersInjector<HealthRepository>; it adds nothing beyond
     * calling the constructor with the same arguments in the same order.
     */
    public static MembersInjector<HealthRepository> create(
            Provider<CardDao> cardDaoProvider,
            Provider<DoctorDao> doctorDaoProvider,
            Provider<InsuranceDao> insuranceDaoProvider,
            Provider<HealthTypeDao> healthTypeDaoProvider,
            Provider<TreatmentDao> treatmentDaoProvider,
            Provider<DoctorInCardDao> doctorInCardDaoProvider,
            Provider<DosageDao> dosageDaoProvider,
            Provider<DoctorVisitDao> doctorVisitDaoProvider,
            Provider<RecordDao> recordDaoProvider,
            Provider<NotificationDao> notificationDaoProvider,
            Provider<MedicamentDao> medicamentDaoProvider, Provider<InspectionDao> inspectionDaoProvider,
            Provider<AlarmDao> alarmDaoProvider,
            Provider<AlarmManager> alarmManagerProvider) {
        return new DatabaseManagerInjector(
                cardDaoProvider,
                doctorDaoProvider,
                insuranceDaoProvider,
                healthTypeDaoProvider,
                treatmentDaoProvider,
                doctorInCardDaoProvider,
                dosageDaoProvider,
                doctorVisitDaoProvider,
                recordDaoProvider,
                notificationDaoProvider,
                medicamentDaoProvider,
                inspectionDaoProvider,
                alarmDaoProvider,
                alarmManagerProvider);
    }

}
