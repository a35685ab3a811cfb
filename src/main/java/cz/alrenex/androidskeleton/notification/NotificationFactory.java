/*
 * Builds health notifications as a lazy rx chain: LoadCardFunc fetches the card,
 * CardNotificationFunc turns it into a pending intent for NotifyActivity, and PendingIntentFunc
 * wraps that intent in the finished Notification. The package-private fields are read directly by
 * those helper classes.
 */
package cz.alrenex.androidskeleton.notification;

import android.app.Notification;
import android.content.Context;

import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

import rx.Observable;

public class NotificationFactory {
    public static final String TAG = NotificationFactory.class.getName();
    Context context;
    HealthRepository2 cardRepository;
    final AppPreferences preferences;

    public NotificationFactory(Context context, HealthRepository2 cardRepository, AppPreferences prefs) {
        this.cardRepository = cardRepository;
        this.preferences = prefs;
        this.context = context;
    }

    /**
     * Nothing runs until subscription, and an empty card lookup ends the chain with an error
     * instead of emitting.
     */
    public final Observable<Notification> buildNotification(HealthNotification healthNotification, String amount) {
        return Observable.just(healthNotification).flatMap(new LoadCardFunc(this, healthNotification)).flatMap(new CardNotificationFunc(this, healthNotification, amount)).flatMap(new PendingIntentFunc(this, healthNotification));
    }
}
