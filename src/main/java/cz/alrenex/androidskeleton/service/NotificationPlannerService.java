/*
 * Service that keeps AlarmManager alarms in step with stored data. Each start clears the previous
 * planners and subscribes to three repository streams: notifications, cards and treatments. Each
 * stream is debounced by 200 ms, so a burst of changes is planned once, then passed through helper
 * stages given this service. handleAlarms, disableCurrentAlarm, getAlarmPendingIntent and
 * scheduleAlarmManager are the service's package-private alarm steps. Subscriptions live until the
 * next start or onDestroy.
 */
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

import rx.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class NotificationPlannerService extends Service {
    public static final String TAG = NotificationPlannerService.class.getName();
    @Inject HealthRepository2 dataStore;
    @Inject AlarmManager alarmManager;
    /**
     * clear() unsubscribes the held planners but, unlike unsubscribe(), leaves the composite
     * usable for the next start.
     */
    private final rx.subscriptions.CompositeSubscription planners = new rx.subscriptions.CompositeSubscription();

    public NotificationPlannerService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate always runs before onStartCommand, so dataStore is injected before any planner
        // uses it.
        App.getAppComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        // Cleared before super, so no planner keeps running past the service's end.
        planners.clear();
        super.onDestroy();
    }

    /**
     * Three independent pipelines re-plan stored notifications, card alarms and treatment dosages
     * on every start; those of an earlier start are dropped first.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        planners.clear();
        planners.add(dataStore.getAllNotifications()
                .debounce(200, TimeUnit.MILLISECONDS)
                .flatMap(new PlannerOneDayFunc(this))
                .flatMap(notifications -> {
                    new StringBuilder("planNotifications() called with: " + "notifications = [" + notifications + "]");
                    // Each list is re-emitted item by item. OperatorDistinct keyed by
                    // AlarmIdMapper keeps only the first notification per key, so two
                    // notifications with the same key do not plan twice.
                    return rx.Observable.from((List<HealthNotification>) notifications)
                            .lift(new rx.internal.operators.OperatorDistinct(AlarmIdMapper.getInstance()))
                            .flatMap(new ReplaceAlarmFunc(this))
                            .flatMap(notification -> rx.Observable.create(new PlanHealthAlarmAction(this, (HealthNotification) notification)))
                            .flatMap(new AlarmDisableFunc(this));
                })
                .subscribeOn(Schedulers.computation())
                .subscribe(ResetAlarmAction.getInstance(), ErrorPrinter.getInstance()));
        // In RxJava 1 the position of subscribeOn does not matter, so subscription runs on a
        // computation thread as in the first pipeline. Each card list is split into cards, run
        // through the helper filter and planning stages, and gathered back into one list for the
        // final action.
        planners.add(dataStore.getCardsAll()
                .debounce(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .flatMap(new PlanAlarmsFunc(this))
                .doOnNext(AlarmsRescheduleAction.getInstance())
                .flatMap(cards -> rx.Observable.from((List<Card>) cards)
                        .filter(CardPlanFunc.getInstance())
                        .doOnNext(CardCancelAction.getInstance())
                        .flatMap(new CardPlanningFunc(this))
                        .doOnNext(CardRemoveAction.getInstance())
                        .flatMap(card -> rx.Observable.create(new BirthdayPlanAction(this, (Card) card)))
                        .flatMap(new AlarmRemoveFunc(this))
                        .lift(rx.internal.operators.OperatorToObservableList.instance())
                        .map(SupplierFunc.getInstance()))
                .subscribe(ReloadAlarmsAction.getInstance(), ErrorPrinter2.getInstance()));
        // Nested twice: each treatment's dosages are planned, gathered into a list and mapped back
        // with TreatmentFunc, then all treatments are gathered into one list. A treatment with an
        // empty dosage list still yields one entry, because OperatorToObservableList emits an
        // empty list on completion.
        planners.add(dataStore.getHealthTreatments()
                .debounce(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .flatMap(new PlannerThreeDayFunc(this))
                .flatMap(treatments -> rx.Observable.from((List<Treatment>) treatments)
                        .flatMap(treatment -> {
                            new StringBuilder("planInfiniteNotification() called with: " + "treatment = [" + treatment + "] " + treatment.getDosages().size());
                            return rx.Observable.from(treatment.getDosages())
                                    .flatMap(new DosagePlanFunc(this))
                                    .flatMap(new DosageNotificationFunc(this, treatment))
                                    .flatMap(new AlarmFunc(this))
                                    .lift(rx.internal.operators.OperatorToObservableList.instance())
                                    .map(new TreatmentFunc(treatment));
                        })
                        .lift(rx.internal.operators.OperatorToObservableList.instance()))
                .subscribe(PlannerResetAction.getInstance(), ThrowableReporter.getInstance()));
        // With START_STICKY the system restarts a killed service and calls onStartCommand again,
        // possibly with a null intent, which this method never reads.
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
     * first() takes only the current stored list of that type, not later changes. Each alarm goes
     * through planAlarm and is saved with addAlarm. The results are gathered into one list and
     * mapped by ObjectPlanFunc, which holds the given empty value.
     */
    final <T> rx.Observable<T> handleAlarms(int notificationType, T empty) {
        new StringBuilder("handleAlarms() called with: " + "type = [" + notificationType + "]");
        return dataStore.getAlarms(notificationType)
                .first()
                .flatMap(ListToObservable.getInstance())
                .flatMap(alarm -> planAlarm((Alarm) alarm))
                .flatMap(alarm -> dataStore.addAlarm((Alarm) alarm))
                .lift(rx.internal.operators.OperatorToObservableList.instance())
                .map(new ObjectPlanFunc(empty));
    }

    static Object keepValue(Object value) {
        return value;
    }

    static Dosage sameDosage(Dosage dosage) {
        return dosage;
    }

    /**
     * Passes the error on unchanged, so the stream using it ends with that error.
     */
    static rx.Observable onNotificationAlarmError(Alarm alarm, Throwable error) {
        new StringBuilder("planNotifications: ").append(alarm);
        return rx.Observable.error(error);
    }

    static Treatment sameTreatment(Treatment treatment) {
        return treatment;
    }

    /**
     * A birth date of 0 ms, the epoch, counts as missing, just like null.
     */
    static Boolean hasBirthDate(Card card) {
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

    static rx.Observable onCardAlarmError(Alarm alarm, Throwable error) {
        new StringBuilder("planNotifications: ").append(alarm);
        return rx.Observable.error(error);
    }

    static Boolean alwaysTrue() {
        return true;
    }

    /**
     * Wraps DisableAlarmAction as an OnSubscribe; nothing runs until the result is subscribed.
     */
    private rx.Observable<Alarm> planAlarm(Alarm alarm) {
        return rx.Observable.create(new DisableAlarmAction(this, alarm));
    }

    static HealthNotification sameNotification(HealthNotification notification) {
        return notification;
    }

    static rx.Observable onTreatmentAlarmError(Alarm alarm, Throwable error) {
        new StringBuilder("planNotifications: ").append(alarm);
        return rx.Observable.error(error);
    }

    /**
     * defer loads the alarm only on subscription, so each subscriber reads the currently stored
     * alarm; the alarm then goes through planAlarm and is saved.
     */
    final rx.Observable<Integer> disableCurrentAlarm(int id) {
        new StringBuilder("disableCurrentAlarm() called with: " + "id = [" + id + "]");
        return rx.Observable.defer(AlarmLoadCallable.create(this, id))
                .flatMap(alarm -> planAlarm((Alarm) alarm))
                .flatMap(alarm -> dataStore.addAlarm((Alarm) alarm));
    }

    /**
     * The alarm id is the request code, so one id maps to one PendingIntent, and
     * FLAG_UPDATE_CURRENT swaps in the new extras. The fixed action is set on the caller's own
     * intent, which is changed in place.
     */
    final PendingIntent getAlarmPendingIntent(Intent intent, int alarmId) {
        intent.setAction("nhvisions.familycare.NOTIFICATION");
        return PendingIntent.getBroadcast(this.getApplicationContext(), alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * API 21 and up use setAlarmClock, which fires at the exact time. API 19 and 20 use setExact,
     * because set became inexact from API 19. Older versions use set. notifyAt is a wall-clock
     * time in ms.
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
