package cz.alrenex.androidskeleton.notification;

import android.app.PendingIntent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.utils.HealthFormatUtils;

import e.k;

import nhvisions.familycare.R;

final class HealthNotificationAction implements e.e_2.a_2 {
    private final NotificationFactory factory;
    private final PendingIntent intent;
    private final HealthNotification notification;

    @Override
    public final void call(Object obj) {
        NotificationFactory notificationFactory = this.factory;
        HealthNotification healthNotification = this.notification;
        PendingIntent pendingIntent = this.intent;
        k subscriber = (k) obj;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(notificationFactory.context);
        builder.a(HealthFormatUtils.getNotificationIcon(notificationFactory.context, healthNotification));
        builder.a(notificationFactory.context.getString(HealthFormatUtils.getHealthTypeTitle(healthNotification.getType())));
        builder.b(HealthFormatUtils.notificationMessage(notificationFactory.context, healthNotification));
        builder.d(ContextCompat.c(notificationFactory.context, R.color.color_primary_dark_dash));
        builder.b(ContextCompat.c(notificationFactory.context, R.color.color_accent));
        // Sets the builder value to 2; the accent colour is set separately from the dash colour.
        builder.c(2);
        builder.a(notificationFactory.preferences.getNotificationSound());
        builder.a();
        // Tapping the notification opens the pending intent made by NotifyPendingIntentAction.
        builder.a(pendingIntent);
        subscriber.onNext(builder.b());
        subscriber.onCompleted();
    }

    HealthNotificationAction(NotificationFactory notificationFactory, HealthNotification healthNotification, PendingIntent pendingIntent) {
        this.factory = notificationFactory;
        this.notification = healthNotification;
        this.intent = pendingIntent;
    }
}
