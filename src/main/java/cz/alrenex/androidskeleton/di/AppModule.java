/*
 * Static provider methods that build the temp-file, image-picker, notification-grouping, agenda,
 * card and crash-listener helpers; the matching factory classes call them. ImagePicker depends on
 * the TempFileFactory from provideStorage, and AgendaDataSource needs the HealthRepository2 that
 * DataModule builds.
 */
package cz.alrenex.androidskeleton.di;

import android.app.Application;

import cz.alrenex.androidskeleton.files.AgendaDataSource;
import cz.alrenex.androidskeleton.files.AppCrashListener;
import cz.alrenex.androidskeleton.files.CardDateConverter;
import cz.alrenex.androidskeleton.files.CardRepository;
import cz.alrenex.androidskeleton.files.ImagePicker;
import cz.alrenex.androidskeleton.files.NotificationGrouper;
import cz.alrenex.androidskeleton.files.TempFileFactory;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import javax.inject.Singleton;

public class AppModule {
    public static final String TAG = AppModule.class.getName();

    @Singleton
    static TempFileFactory provideStorage(Application application) {
        return new TempFileFactory(application);
    }

    /**
     * The picker takes the storage as an argument rather than creating it, so it shares whatever
     * TempFileFactory the caller supplies.
     */
    static ImagePicker provideCache(TempFileFactory storage) {
        return new ImagePicker(storage);
    }


    /**
     * This method is unscoped and takes no arguments, so every call yields a separate
     * NotificationGrouper.
     */
    static NotificationGrouper provideHelper() {
        return new NotificationGrouper();
    }

    @Singleton
    static AgendaDataSource provideService(Application application, HealthRepository2 config) {
        return new AgendaDataSource(application, config);
    }

    @Singleton
    static CardRepository provideTracker(CardDateConverter converter) {
        return new CardRepository(converter);
    }

    @Singleton
    static AppCrashListener provideSettings() {
        return new AppCrashListener();
    }
}
