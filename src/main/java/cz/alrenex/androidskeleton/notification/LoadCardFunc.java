/*
 * First step of the notification pipeline: ignores its input and looks up, in the factory's
 * cardRepository, the card that the captured health notification points to.
 */
package cz.alrenex.androidskeleton.notification;

import cz.alrenex.androidskeleton.domain.model.HealthNotification;

final class LoadCardFunc implements rx.functions.Func1 {
    private final NotificationFactory factory;
    private final HealthNotification notification;

    @Override
    public final Object call(Object o) {
        NotificationFactory notificationFactory = this.factory;
        HealthNotification healthNotification = this.notification;
        // first() keeps only the first emission; if the lookup completes without one, the stream
        // errors.
        return notificationFactory.cardRepository.getHealthCardId(healthNotification.getCard()).first();
    }

    LoadCardFunc(NotificationFactory notificationFactory, HealthNotification healthNotification) {
        this.factory = notificationFactory;
        this.notification = healthNotification;
    }
}
