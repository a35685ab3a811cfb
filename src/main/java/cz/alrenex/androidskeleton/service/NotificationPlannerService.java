package cz.alrenex.androidskeleton.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.domain.model.Alarm;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import e.h.a_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class NotificationPlannerService extends Service {
    public static final String TAG = NotificationPlannerService.class.getName();
    @Inject HealthRepository2 dataStore;
    @Inject AlarmManager alarmManager;

    public NotificationPlannerService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        App.getAppComponent().inject(this);
    }

    /**
     * Three independent pipelines re-plan stored notifications, card alarms and treatment dosages
     * on every start.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each source is debounced by 200 ms so bursts of database changes plan only once.
        dataStore.getAllNotifications()
                .b(200, TimeUnit.MILLISECONDS)
                .d(new PlannerOneDayFunc(this))
                .d(notifications -> {
                    new StringBuilder("planNotifications() called with: " + "notifications = [" + notifications + "]");
                    return e.e_2.a(notifications)
                            .a(new e.d.a.w(AlarmIdMapper.getInstance()))
                            .d(new ReplaceAlarmFunc(this))
                            .d(notification -> e.e_2.a(new PlanHealthAlarmAction(this, notification)))
                            .d(new AlarmDisableFunc(this));
                })
                .b(a_2.b())
                .a(ResetAlarmAction.getInstance(), ErrorPrinter.getInstance());
        dataStore.getCardsAll()
                .b(200, TimeUnit.MILLISECONDS)
                .b(a_2.b())
                .d(new PlanAlarmsFunc(this))
                .a(AlarmsRescheduleAction.getInstance())
                .d(cards -> e.e_2.a(cards)
                        .c(CardPlanFunc.getInstance())
                        .a(CardCancelAction.getInstance())
                        .d(new CardPlanningFunc(this))
                        .a(CardRemoveAction.getInstance())
                        .d(card -> e.e_2.a(new BirthdayPlanAction(this, card)))
                        .d(new AlarmRemoveFunc(this))
                        .a(e.d.a.ai.a_2.a)
                        .e(SupplierFunc.getInstance()))
                .a(ReloadAlarmsAction.getInstance(), ErrorPrinter2.getInstance());
        dataStore.getHealthTreatments()
                .b(200, TimeUnit.MILLISECONDS)
                .b(a_2.b())
                .d(new PlannerThreeDayFunc(this))
                .d(treatments -> e.e_2.a(treatments)
                        .d(treatment -> {
                            new StringBuilder("planInfiniteNotification() called with: " + "treatment = [" + treatment + "] " + treatment.getDosages().size());
                            return e.e_2.a(treatment.getDosages())
                                    .d(new DosagePlanFunc(this))
                                    .d(new DosageNotificationFunc(this, treatment))
                                    .d(new AlarmFunc(this))
                                    .a(e.d.a.ai.a_2.a)
                                    .e(new TreatmentFunc(treatment));
                        })
                        .a(e.d.a.ai.a_2.a))
                .a(PlannerResetAction.getInstance(), ThrowableReporter.getInstance());
        // The system recreates the service after it is killed, so planning continues.
        return Service.START_STICKY;
    }

    static void onNotificationsPlanned() {}

    static void logPlannedCards(List list) {
        new StringBuilder("plan CARDS: ").append(list);
    }

    static void onCardsPlanned() {}

    static void onTreatmentsPlanned() {}

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Existing alarms of a type are disabled and saved again. The result is then swapped for the
     * supplied value so the chain can go on.
     */
    final <T> e.e_2<T> handleAlarms(int notificationType, T empty) {
        new StringBuilder("handleAlarms() called with: " + "type = [" + notificationType + "]");
        return dataStore.getAlarms(notificationType)
                .c()
                .d(ListToObservable.getInstance())
                .d(this::planAlarm)
                .d(dataStore::addAlarm)
                .a(e.d.a.ai.a_2.a)
                .e(new ObjectPlanFunc(empty));
    }

    static Object keepValue(Object value) {
        return value;
    }

    static Dosage sameDosage(Dosage dosage) {
        return dosage;
    }

    static e.e_2 onNotificationAlarmError(Alarm alarm, Throwable error) {
        new StringBuilder("planNotifications: ").append(alarm);
        return e.e_2.a(error);
    }

    static Treatment sameTreatment(Treatment treatment) {
        return treatment;
    }

    static Boolean hasBirthDate(Card card) {
        // A zero timestamp counts as having no birth date.
        return card.getBirthDate() != null && card.getBirthDate().getTime() != 0L;
    }

    static void logCardBeforePlanning(Card card) {
        new StringBuilder("plan CARDS PRE: ").append(card);
    }

    static Card sameCard(Card card) {
        return card;
    }

    static void logPlannedCard(Card card) {
        new StringBuilder("plan CARDS: ").append(card);
    }

    static e.e_2 onCardAlarmError(Alarm alarm, Throwable error) {
        new StringBuilder("planNotifications: ").append(alarm);
        return e.e_2.a(error);
    }

    static Boolean alwaysTrue() {
        return true;
    }

    /**
     * Wraps the disable step in an observable so it can be chained with saving the alarm.
     */
    private e.e_2<Alarm> planAlarm(Alarm alarm) {
        return e.e_2.a(new DisableAlarmAction(this, alarm));
    }

    static HealthNotification sameNotification(HealthNotification notification) {
        return notification;
    }

    static e.e_2 onTreatmentAlarmError(Alarm alarm, Throwable error) {
        new StringBuilder("planNotifications: ").append(alarm);
        return e.e_2.a(error);
    }

    final e.e_2<Integer> disableCurrentAlarm(int id) {
        new StringBuilder("disableCurrentAlarm() called with: " + "id = [" + id + "]");
        return e.e_2.a(AlarmLoadCallable.create(this, id))
                .d(alarm -> planAlarm(alarm))
                .d(alarm -> dataStore.addAlarm(alarm));
    }

    /**
     * The alarm id is the request code, so each alarm has its own pending intent. Rescheduling the
     * same id replaces its extras.
     */
    final PendingIntent getAlarmPendingIntent(Intent intent, int alarmId) {
        intent.setAction("nhvisions.familycare.NOTIFICATION");
        return PendingIntent.getBroadcast(this.getApplicationContext(), alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * AlarmManager API level 21 and up uses an alarm clock, which fires exactly even in idle mode.
     * API 19-20 uses setExact, because plain set may be deferred from 19 on.
     */
    final void scheduleAlarmManager(PendingIntent operation, long notifyAt) {
        new StringBuilder("scheduleAlarmManager() called with: " + "operation = [" + operation + "], notifyAt = [" + notifyAt + "]");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AlarmManager.AlarmClockInfo info = new AlarmManager.AlarmClockInfo(notifyAt, null);
                alarmManager.setAlarmClock(info, operation);
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, notifyAt, operation);
            }
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, notifyAt, operation);
        }
    }
}
