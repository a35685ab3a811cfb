/*
 * Builds the app's shared objects and hands them to the factories beside it: the app and its
 * context, the Android alarm service, three Joda date formatters and a notification factory. The
 * constructor creates all fourteen DAOs and registers them with one DaoManager over a single
 * SQLite file, so every DAO is wired before any factory reads it. DAO factories read the fields
 * directly and get the same instance on every call. Methods named provide build a new object on
 * each call.
 */
package cz.alrenex.androidskeleton.di;

import android.app.AlarmManager;
import android.content.Context;

import com.hannesdorfmann.sqlbrite.dao.DaoManager;

import cz.alrenex.androidskeleton.App;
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
import cz.alrenex.androidskeleton.domain.dao.UserDao;
import cz.alrenex.androidskeleton.notification.NotificationFactory;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Application module: the app, its context, and the DAOs of the SQLite database "database.db",
 * which the factories read from its fields.
 */
public class AppModule2 {
    /**
     * Every registered DAO shares this file; a DAO's onUpgrade sees the old and new values of the
     * version below.
     */
    public static final String DATABASE_NAME = "database.db";
    public static final int DATABASE_VERSION = 3;

    /**
     * Also kept as a plain Context so that system services and DaoManager need no cast.
     */
    final App app;
    final Context context;
    final UserDao userDao = new UserDao();
    final CardDao cardDao = new CardDao();
    final DoctorInCardDao doctorInCardDao = new DoctorInCardDao();
    /**
     * Field initializers run in textual order, so doctorInCardDao is already set when it is passed
     * here; moving that line below would pass null.
     */
    final DoctorDao doctorDao = new DoctorDao(doctorInCardDao);
    final InsuranceDao insuranceDao = new InsuranceDao();
    /**
     * Needs the app as a Context, which field initializers can't reach, so it is set in the
     * constructor.
     */
    final HealthTypeDao healthTypeDao;
    final TreatmentDao treatmentDao = new TreatmentDao();
    final DosageDao dosageDao = new DosageDao();
    final DoctorVisitDao doctorVisitDao = new DoctorVisitDao();
    final RecordDao recordDao = new RecordDao();
    final NotificationDao notificationDao = new NotificationDao();
    final MedicamentDao medicamentDao = new MedicamentDao();
    final InspectionDao inspectionDao = new InspectionDao();
    final AlarmDao alarmDao = new AlarmDao();

    public AppModule2(App app) {
        this.app = app;
        this.context = app;
        // Must come before the DaoManager chain, because add(healthTypeDao) would otherwise
        // register null.
        this.healthTypeDao = new HealthTypeDao(app);
        // The build call opens the database, creating or upgrading the tables of every added DAO,
        // so the constructor may touch the disk.
        DaoManager.with(context)
                .databaseName(DATABASE_NAME)
                .version(DATABASE_VERSION)
                .add(userDao).add(cardDao).add(doctorDao).add(insuranceDao).add(healthTypeDao)
                .add(treatmentDao).add(doctorInCardDao).add(dosageDao).add(doctorVisitDao)
                .add(recordDao).add(notificationDao).add(medicamentDao).add(inspectionDao)
                .add(alarmDao)
                .build();
    }

    /**
     * The cast relies on ALARM_SERVICE mapping to an AlarmManager.
     */
    AlarmManager provideAlarmManager() {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * "date_date_format": calendar dates such as a birth date.
     */
    DateTimeFormatter provideDateFormatter() {
        return DateTimeFormat.forPattern("yyyy-MM-dd");
    }

    /**
     * "iso_date_formatter": timestamps such as updatedAt.
     */
    DateTimeFormatter provideTimeFormatter() {
        return ISODateTimeFormat.dateTime();
    }

    /**
     * Minute precision, with no seconds and no zone offset.
     */
    DateTimeFormatter provideDateTimeFormatter() {
        return DateTimeFormat.forPattern("yyyy-MM-dd HH:mm");
    }

    /**
     * Each call builds a new NotificationFactory around the app context, so callers don't share
     * one instance.
     */
    NotificationFactory provideNotificationHelper(HealthRepository2 repository, AppPreferences preferences) {
        return new NotificationFactory(context, repository, preferences);
    }
}
