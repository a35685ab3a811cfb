/*
 * Func1 that drops a deleted card by returning Observable.empty(), so nothing follows for it in a
 * flatMap. Any other card is passed to repository.getFullCard with false.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.Card;


final class CardSaveStep implements Func1 {
    private final HealthRepository repository;

    CardSaveStep(HealthRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call(Object a) {
        return ((Card) a).isDeleted() ? Observable.empty() : repository.getFullCard((Card) a, false);
    }
}
