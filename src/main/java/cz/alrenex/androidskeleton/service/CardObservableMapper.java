package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.notification.BirthdayNotificationAction;
import cz.alrenex.androidskeleton.notification.NotificationFactory;
import cz.alrenex.androidskeleton.domain.model.Card;

import e.c.f_2;
import e.e_2;

/**
 * Wraps each card in an observable built from a BirthdayNotificationAction.
 */
final class CardObservableMapper implements f_2 {

    private final NotificationFactory source;


    CardObservableMapper(NotificationFactory source) {
        this.source = source;
    }

    @Override
    public Object call(Object o) {
        Card card = (Card) o;
        return e_2.a(new BirthdayNotificationAction(source, card));
    }
}
