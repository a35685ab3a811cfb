package cz.alrenex.androidskeleton.notification;

import android.app.Notification;
import android.content.Context;

import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

import e.e_2;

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

    public final e_2<Notification> buildNotification(HealthNotification healthNotification, String amount) {
        // Steps run in order: load the card, build the pending intent from that card, then wrap
        // the intent in the notification.
        return e_2.a(healthNotification).d(new LoadCardFunc(this, healthNotification)).d(new CardNotificationFunc(this, healthNotification, amount)).d(new PendingIntentFunc(this, healthNotification));
    }
}
