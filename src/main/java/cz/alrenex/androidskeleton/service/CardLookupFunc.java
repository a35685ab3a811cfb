/*
 * Ignores the value it receives and returns the card store's health-notification lookup for the
 * key fixed at construction. Every input therefore yields a lookup of that same key.
 */
package cz.alrenex.androidskeleton.service;

import rx.functions.Func1;

final class CardLookupFunc implements Func1 {

    private final NotificationFireService service;
    private final String key;


    CardLookupFunc(NotificationFireService service, String key) {
        this.service = service;
        this.key = key;
    }

    @Override
    public Object call(Object healthId) {
        return service.cardStore.getHealthNotification(key);
    }
}
