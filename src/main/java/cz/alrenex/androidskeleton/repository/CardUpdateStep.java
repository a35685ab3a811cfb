/*
 * Func1 that writes the received Card through repository.cardDao.updateItem, then returns that
 * same card instance.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.Card;

final class CardUpdateStep implements Func1 {
    private final HealthRepository repository;

    CardUpdateStep(HealthRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call(Object a) {
        // The update runs inside call, so the card moves on only after updateItem returns.
        repository.cardDao.updateItem((Card) a);
        return (Card) a;
    }
}
