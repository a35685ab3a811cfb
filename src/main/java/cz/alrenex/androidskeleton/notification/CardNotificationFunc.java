/*
 * Second step of NotificationFactory.buildNotification: turns each loaded Card into a deferred
 * Observable that emits the pending intent for NotifyActivity, carrying along the health
 * notification and amount captured at construction.
 */
package cz.alrenex.androidskeleton.notification;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.HealthNotification;

final class CardNotificationFunc implements rx.functions.Func1 {
    private final NotificationFactory factory;
    private final String amount;
    private final HealthNotification notification;

    @Override
    public final Object call(Object o) {
        NotificationFactory notificationFactory = this.factory;
        HealthNotification healthNotification = this.notification;
        String amount = this.amount;
        // The input must be a Card. It is the only per-call value; everything else comes from
        // construction.
        Card card = (Card) o;
        return rx.Observable.create(new NotifyPendingIntentAction(notificationFactory, card, amount, healthNotification));
    }

    CardNotificationFunc(NotificationFactory notificationFactory, HealthNotification healthNotification, String amount) {
        this.factory = notificationFactory;
        this.notification = healthNotification;
        this.amount = amount;
    }
}
