/*
 * Maps each card emitted upstream to a CardUpdateAction write under the fixed cardId, inside the
 * repository's wrapDatabaseCall.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.Card;


final class CardIdBoundFunc implements Func1<Card, Observable<Card>> {
    private final FirebaseCardRepository repository;
    private final String cardId;

    CardIdBoundFunc(FirebaseCardRepository cardRepository, String cardId) {
        this.repository = cardRepository;
        this.cardId = cardId;
    }

    @Override
    public final Observable<Card> call(Card card) {
        // A new action and create observable are built for every incoming card, so each emission
        // gets its own write.
        return repository.wrapDatabaseCall(Observable.create(new CardUpdateAction(repository, cardId, card)));
    }
}
