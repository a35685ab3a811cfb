/*
 * Sets up process-wide services when the application starts and exposes the running instance and
 * its dependency graph through static accessors. onCreate stores the instance, builds and injects
 * the Dagger component, installs the Picasso singleton, starts the notification planner, settles
 * an SOS number and aligns the messaging topic with the device language. acquire and release share
 * openCount, and release stops the planner that onCreate started. Until onCreate has run,
 * getInstance answers null and the other static accessors throw.
 */
package cz.alrenex.androidskeleton;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.multidex.MultiDexApplication;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.facebook.FacebookSdk;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.PeriodicTask;
import com.google.android.gms.gcm.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;
import cz.alrenex.androidskeleton.di.AppComponent;
import cz.alrenex.androidskeleton.di.AppModule2;
import cz.alrenex.androidskeleton.di.ApplicationComponent;
import cz.alrenex.androidskeleton.service.FirebaseHotDataService;
import cz.alrenex.androidskeleton.service.NotificationPlannerService;
import cz.alrenex.androidskeleton.service.PhotoSyncService;
import cz.alrenex.androidskeleton.service.UpdateBaseService;
import cz.alrenex.androidskeleton.service.UpdateService;

import java.util.Locale;

import javax.inject.Inject;

import net.danlew.android.joda.JodaTimeAndroid;

import nhvisions.familycare.R;

import retrofit2.Retrofit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class App extends MultiDexApplication {


    @Inject
    AppPreferences dataManager;

    @Inject
    public Retrofit retrofit;

    /**
     * Set in onCreate; before that, acquire, release and getAppComponent throw
     * NullPointerException.
     */
    private static App instance;

    public static AppComponent getAppComponent() {
        return getInstance().appComponent;
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * Each acquire should be matched by one release; acquire never restarts a planner that release
     * has stopped.
     */
    public static void acquire() {
        getInstance().openCount++;
    }

    // stops the notification planner once every acquire has been released
    public static void release() {
        getInstance().openCount--;
        // Uses <= rather than == so an unmatched release still stops the planner: a release at 0
        // leaves -1, and the next acquire only brings the count back to 0.
        if (getInstance().openCount <= 0) {
            getInstance().stopNotificationPlanner();
        }
    }

    public AppComponent appComponent;
    private int openCount = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so code reached later in onCreate can already use the static accessors.
        instance = this;

        JodaTimeAndroid.init(this);
        FacebookSdk.sdkInitialize(getApplicationContext());

        // Injection has to happen here, before dataManager is read for the SOS number and the
        // locale.
        appComponent = buildAppComponent();
        appComponent.inject(this);

        Picasso.Builder builder = new Picasso.Builder(this);
        OkHttp3Downloader downloader = new OkHttp3Downloader(this);
        builder.downloader(downloader);
        // Picasso lets its singleton be set only once, so this must run before any code asks
        // Picasso for its default instance.
        Picasso.setSingletonInstance(builder.build());

        startNotificationPlanner();

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");


        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(getString(R.string.roboto_regular))
                .setFontAttrId(R.attr.fontPath)
                .build());
        App app = this;
        // without a stored SOS number, fall back to a local emergency number from the list
        dataManager.observeSosNumber()
                .flatMap(number -> TextUtils.isEmpty(number) ? Observable.from(Constants.emergencyNumbers)
                        .map(numberString -> numberString.split(" - ")[0])
                        .filter(emergencyDigits -> Build.VERSION.SDK_INT >= 21 ?
                                PhoneNumberUtils.isLocalEmergencyNumber(app, emergencyDigits)
                                : emergencyDigits.equals("112")) : dataManager.observeSosNumber())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .first()
                .subscribe(number -> dataManager.setSosNumber(number), Throwable::printStackTrace);
        App.schedulePhotoSync(this);
        // keep the messaging topic subscription in line with the device language
        String lastLocale = dataManager.getLastLocale();
        // Topic names are upper-case language codes, e.g. "en" becomes "EN".
        String currentLocale = Locale.getDefault().getLanguage().toUpperCase();
        // When the language changed, e.g. stored "DE" and now "EN", the old topic is left so the
        // device is not in both.
        if (!lastLocale.equals(currentLocale)) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(lastLocale);
        }
        // stored on every launch: with nothing stored, getLastLocale answers the language of the moment, and
        // a later change (LocaleChangedReceiver) would not leave the topic joined here
        dataManager.setLastLocale(currentLocale);
        FirebaseMessaging.getInstance().subscribeToTopic(currentLocale);
    }

    /**
     * Static and taking a Context so it can run without the App instance; the task may start 0 to
     * 30 seconds after scheduling, only with a connection.
     */
    public static void schedulePhotoSync(Context context) {
        OneoffTask task = new OneoffTask.Builder()
                .setService(PhotoSyncService.class)
                .setTag(PhotoSyncService.class.getName())
                .setExecutionWindow(0L, 30L)
                .setRequiredNetwork(Task.NETWORK_STATE_CONNECTED)
                .build();
        GcmNetworkManager.getInstance(context).schedule(task);
    }

    /**
     * Starts both services at once, then schedules UpdateService every 3600 seconds (one hour),
     * kept across reboots and run only with a connection.
     */
    public final void scheduleUpdates() {
        startService(new Intent(this, UpdateBaseService.class));
        startService(new Intent(this, FirebaseHotDataService.class));

        PeriodicTask task = new PeriodicTask.Builder()
                .setService(UpdateService.class)
                .setPeriod(3600L)
                .setTag(UpdateService.serviceName)
                .setPersisted(true)
                .setRequiredNetwork(Task.NETWORK_STATE_CONNECTED)
                .build();
        GcmNetworkManager.getInstance(this).schedule(task);
    }

    public final void startNotificationPlanner() {
        startService(new Intent(this, NotificationPlannerService.class));
    }

    public final void stopNotificationPlanner() {
        stopService(new Intent(this, NotificationPlannerService.class));
    }

    /**
     * onCreate calls this once and injects the App with the result.
     */
    public final AppComponent buildAppComponent() {
        return ApplicationComponent.builder()
                .appModule(new AppModule2(this))
                .build();
    }
}
