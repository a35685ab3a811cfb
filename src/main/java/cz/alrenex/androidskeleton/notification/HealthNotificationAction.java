/*
 * Final step of the notification pipeline: on subscription it builds a health notification whose
 * icon, title and text HealthFormatUtils derives from the captured HealthNotification. The pending
 * intent produced by the previous step becomes the tap action, and the built Notification is
 * emitted before completing. The sound comes from the factory's preferences.
 */
package cz.alrenex.androidskeleton.notification;

import android.app.PendingIntent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.utils.HealthFormatUtils;

import rx.Subscriber;

import nhvisions.familycare.R;

final class HealthNotificationAction implements rx.Observable.OnSubscribe {
    private final NotificationFactory factory;
    private final PendingIntent intent;
    private final HealthNotification notification;

    @Override
    public final void call(Object obj) {
        NotificationFactory notificationFactory = this.factory;
        HealthNotification healthNotification = this.notification;
        PendingIntent pendingIntent = this.intent;
        Subscriber subscriber = (Subscriber) obj;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(notificationFactory.context);
        builder.setSmallIcon(HealthFormatUtils.getNotificationIcon(notificationFactory.context, healthNotification));
        // getHealthTypeTitle gives a string resource id, hence the getString lookup.
        builder.setContentTitle(notificationFactory.context.getString(HealthFormatUtils.getHealthTypeTitle(healthNotification.getType())));
        builder.setContentText(HealthFormatUtils.notificationMessage(notificationFactory.context, healthNotification));
        builder.setColor(ContextCompat.getColor(notificationFactory.context, R.color.color_primary_dark_dash));
        // The light uses the accent colour and is on for 1000 ms, then off for 1000 ms.
        builder.setLights(ContextCompat.getColor(notificationFactory.context, R.color.color_accent), 1000, 1000);
        builder.setDefaults(2);
        builder.setSound(notificationFactory.preferences.getNotificationSound());
        // Auto-cancel together with the content intent means a tap opens the pending intent and
        // dismisses the notification.
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        subscriber.onNext(builder.build());
        subscriber.onCompleted();
    }

    HealthNotificationAction(NotificationFactory notificationFactory, HealthNotification healthNotification, PendingIntent pendingIntent) {
        this.factory = notificationFactory;
        this.notification = healthNotification;
        this.intent = pendingIntent;
    }
}
