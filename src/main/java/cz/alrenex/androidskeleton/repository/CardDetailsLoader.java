/*
 * Rx Func1 that maps a card id string to the observable returned by the owner's loadCard, always
 * passing true as the second argument.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func1;

final class CardDetailsLoader implements Func1 {
    private final FirebaseCardRepository owner;

    CardDetailsLoader(FirebaseCardRepository owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object cardId) {
        return this.owner.loadCard(((String) cardId), true);
    }
}
