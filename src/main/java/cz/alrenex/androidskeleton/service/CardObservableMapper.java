/*
 * Turns each emitted Card into a new Observable driven by a BirthdayNotificationAction, built from
 * the stored NotificationFactory and that card. A fresh observable is created per card, and
 * nothing in it runs until it is subscribed.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.notification.BirthdayNotificationAction;
import cz.alrenex.androidskeleton.notification.NotificationFactory;
import cz.alrenex.androidskeleton.domain.model.Card;

import rx.functions.Func1;
import rx.Observable;

final class CardObservableMapper implements Func1 {

    private final NotificationFactory source;


    CardObservableMapper(NotificationFactory source) {
        this.source = source;
    }

    @Override
    public Object call(Object o) {
        Card card = (Card) o;
        return Observable.create(new BirthdayNotificationAction(source, card));
    }
}
