/*
 * Singleton filter that keeps a card only when isNotifyEnabled reports true. A null card throws
 * NullPointerException when the method is called on it.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Card;

import rx.functions.Func1;

final class NotifyEnabledFilter implements Func1<Card, Boolean> {

    private static final NotifyEnabledFilter instance = new NotifyEnabledFilter();

    private NotifyEnabledFilter() {}

    public static Func1<Card, Boolean> getInstance() {
        return instance;
    }

    @Override
    public Boolean call(Card card) {
        return card.isNotifyEnabled();
    }
}
