package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Card;

import e.c.f_2;

/**
 * Lets through only cards that have notifications enabled.
 */
final class NotifyEnabledFilter implements f_2<Card, Boolean> {

    private static final NotifyEnabledFilter instance = new NotifyEnabledFilter();

    private NotifyEnabledFilter() {}

    public static f_2<Card, Boolean> getInstance() {
        return instance;
    }

    @Override
    public Boolean call(Card card) {
        return card.isNotifyEnabled();
    }
}
