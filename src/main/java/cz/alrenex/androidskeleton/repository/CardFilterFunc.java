/*
 * Maps each Card to the observable from repository.getFullCard(card, force), with force fixed at
 * construction, so every card in a flatMap uses the same flag.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.Card;


final class CardFilterFunc implements Func1<Card, Observable<Card>> {
    private final boolean force;
    private final HealthRepository repository;

    CardFilterFunc(HealthRepository repository, boolean force) {
        this.repository = repository;
        this.force = force;
    }

    @Override
    public Observable<Card> call(final Card card) {
        return repository.getFullCard(card, force);
    }
}
