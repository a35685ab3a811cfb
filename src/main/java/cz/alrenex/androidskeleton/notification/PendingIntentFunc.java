/*
 * Third pipeline step: takes the PendingIntent emitted by CardNotificationFunc's observable and
 * turns it into a deferred Observable that builds the Notification through
 * HealthNotificationAction.
 */
package cz.alrenex.androidskeleton.notification;

import android.app.PendingIntent;

import cz.alrenex.androidskeleton.domain.model.HealthNotification;

final class PendingIntentFunc implements rx.functions.Func1 {
    private final NotificationFactory factory;
    private final HealthNotification notification;

    @Override
    public final Object call(Object o) {
        NotificationFactory notificationFactory = this.factory;
        HealthNotification healthNotification = this.notification;
        // The input must be a PendingIntent; the cast fails on anything else.
        return rx.Observable.create(new HealthNotificationAction(notificationFactory, healthNotification, (PendingIntent) o));
    }

    PendingIntentFunc(NotificationFactory notificationFactory, HealthNotification healthNotification) {
        this.factory = notificationFactory;
        this.notification = healthNotification;
    }
}
