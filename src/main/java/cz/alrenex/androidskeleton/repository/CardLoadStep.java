/*
 * Func1 that ignores the value it receives and returns HealthRepository.same of the Card fixed at
 * construction.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.Card;

final class CardLoadStep implements Func1 {
    private final Card card;

    CardLoadStep(Card card) {
        this.card = card;
    }

    @Override
    public final Object call(Object a) {
        return HealthRepository.same(card);
    }
}
