/*
 * Broadcast receiver that turns alarm intent extras into a shown notification. The static bundle
 * builders write one of three kinds under extra_type: 1 for a stored health notification, 2 for a
 * card, 8 for a treatment dosage. onReceive reads the same keys back and runs a matching Rx
 * pipeline on an IO thread, delivering the result on the main thread. Each pipeline starts from
 * the card looked up by id and limits itself to one result with first(). Any other type does
 * nothing.
 */
package cz.alrenex.androidskeleton.service;

import android.app.Application;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.notification.NotificationFactory;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.utils.CollectionUtils;
import cz.alrenex.androidskeleton.utils.DateUtils2;
import cz.alrenex.androidskeleton.utils.DosageCalculator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class NotificationFireService extends BroadcastReceiver {
    public static final String TAG = NotificationFireService.class.getName();

    @Inject HealthRepository2 cardStore;
    @Inject android.support.v4.app.NotificationManagerCompat notificationManager;
    @Inject Application application;
    @Inject NotificationFactory alarmStore;

    public NotificationFireService() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection happens on each broadcast because the system, not Dagger, creates the
        // receiver.
        App.getAppComponent().inject(this);
        Bundle extras = intent.getExtras();
        new StringBuilder("onReceive() called with: " + "context = [" + context + "], intent = [" + intent + "]");
        final String notificationId = extras.getString("extra_notification");
        final String cardId = extras.getString("extra_card");
        // Defaults to -1 when the key is absent; -1 matches no branch, so such a broadcast does
        // nothing.
        final int type = extras.getInt("extra_type", -1);
        if (type == 1) {
            // Type 1 needs both ids; TextUtils.isEmpty treats null and "" alike.
            if (!TextUtils.isEmpty(notificationId) && !TextUtils.isEmpty(cardId)) {
                // notificationExtras stores null here, so intents built by it carry no amount.
                String amount = extras.getString("arg_amount");
                // After the helper filter, a helper step given the notification id yields the
                // notification record. first() stops after one record even if the card stream
                // emits again. addHealthNotification saves the record, and NotificationMapper
                // builds the Notification using the amount.
                cardStore.getHealthCardId(cardId)
                        .filter(NotifyEnabledFilter2.getInstance())
                        .flatMap(new CardLookupFunc(this, notificationId))
                        .first()
                        .flatMap(notification -> cardStore.addHealthNotification((HealthNotification) notification))
                        .flatMap(new NotificationMapper(this, amount))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(notification -> showNotification(notificationId, (Notification) notification), ThrowableLogger.getInstance());
            }
        } else if (type == 2) {
            // Type 2 needs only the card id.
            if (!TextUtils.isEmpty(cardId)) {
                // A helper OnSubscribe and a mapper built with the notification factory produce
                // the result; NotificationShowAction is given the card id to show it.
                cardStore.getHealthCardId(cardId)
                        .filter(NotifyEnabledFilter.getInstance())
                        .first()
                        .flatMap(card -> rx.Observable.create(new PlaceholderOnSubscribe(NotificationFireService.this, card)))
                        .flatMap(new CardObservableMapper(NotificationFireService.this.alarmStore))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new NotificationShowAction(this, cardId), NotificationErrorAction.getInstance());
            }
        } else if (type == 8) {
            Bundle extras1 = intent.getExtras();
            String treatmentId = extras1.getString("arg_treatment");
            // getInt returns 0 for a missing day or time.
            int day = extras1.getInt("arg_day");
            int timeInMinutes = extras1.getInt("arg_time");
            if (!TextUtils.isEmpty(treatmentId) && !TextUtils.isEmpty(cardId)) {
                String amount = extras.getString("arg_amount");
                // NotificationZipper combines the filtered card with the treatment id, day and
                // time. A helper filter decides which treatments continue, and the map below
                // builds the notification record from the first dosage.
                cardStore.getHealthCardId(cardId)
                        .filter(NotifyEnabledSelector.getInstance())
                        .flatMap(new NotificationZipper(this, treatmentId, day, timeInMinutes))
                        .filter(TreatmentNotificationMapper.getInstance())
                        .map((rx.functions.Func1<Treatment, HealthNotification>) treatment -> {
                            HealthNotification notification = new HealthNotification();
                            // Only the first dosage is used; get(0) throws
                            // IndexOutOfBoundsException on an empty list.
                            Dosage dosage = treatment.getDosages().get(0);
                            // Look for the dosage time from five minutes ago so the current one is still found
                            Date date = dosage.nextDate(treatment, new Date(System.currentTimeMillis() - 300000L));
                            // The alert time is derived from the dosage date and the treatment's
                            // notify value.
                            Date notifyAt = DateUtils2.notifyDate(date, treatment.getNotify());
                            notification.setId(notificationId);
                            notification.setCard(treatment.getCard());
                            notification.setDate(date);
                            notification.setNotifyAt(notifyAt);
                            notification.setTreatment(treatmentId);
                            notification.setName(treatment.getName());
                            notification.setNotified(true);
                            notification.setDetailedType(treatment.getTreatmentType());
                            return notification;
                        })
                        .flatMap(new HealthNotificationMapper2(this, amount))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .first()
                        .subscribe(notification -> showNotification(notificationId, (Notification) notification), ThrowablePrinter.getInstance());
            }
        }
    }

    /**
     * Replaces the dosage list in place with a new one-element list and returns the same
     * treatment.
     */
    static Treatment withSingleDosage(Treatment treatment, Dosage dosage) {
        List<Dosage> list = new ArrayList<>();
        list.add(dosage);
        treatment.setDosages(list);
        return treatment;
    }

    static Boolean hasDosages(Treatment treatment) {
        return !CollectionUtils.isEmpty((Iterable) treatment.getDosages());
    }

    /**
     * Type 1 extras; onReceive ignores the broadcast unless both the card and notification ids are
     * non-empty.
     */
    public static Bundle notificationExtras(HealthNotification notification) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_type", 1);
        bundle.putString("extra_card", notification.getCard());
        bundle.putString("extra_notification", notification.getId());
        bundle.putString("arg_amount", null);
        return bundle;
    }

    /**
     * Type 2 extras; only the card id is read back for this type.
     */
    public static Bundle cardExtras(Card card) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_type", 2);
        bundle.putString("extra_card", card.getId());
        bundle.putString("arg_amount", null);
        return bundle;
    }

    /**
     * Type 8 extras. DosageCalculator supplies the notification id, which showNotification later
     * hashes into the system notification id.
     */
    public static Bundle dosageExtras(Dosage dosage, long repeat, String card) {
        Bundle args = new Bundle();
        args.putString("arg_treatment", dosage.getTreatment());
        args.putString("extra_card", card);
        args.putInt("arg_day", dosage.getDay());
        args.putInt("arg_time", dosage.getTimeInMinutes());
        args.putString("extra_notification", DosageCalculator.notificationId(dosage));
        args.putLong("arg_period", repeat);
        args.putString("arg_amount", dosage.getAmount());
        args.putInt("extra_type", 8);
        return args;
    }


    /**
     * The system id is the hashCode of the notification id string, so a later notification with
     * the same id replaces the one on screen; a null notification shows nothing.
     */
    final void showNotification(String notificationId, Notification notification) {
        new StringBuilder("showNotification() called with: " + "notificationId = [" + notificationId + "], notification = [" + notification + "]");
        if (notification != null) {
            notificationManager.notify(notificationId.hashCode(), notification);
        }
    }
}
