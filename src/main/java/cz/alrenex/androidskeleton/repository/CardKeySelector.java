/*
 * Stateless singleton Func2 that casts its first argument to Card and returns cardAfterEdit of it,
 * ignoring the second argument entirely.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func2;

import cz.alrenex.androidskeleton.domain.model.Card;

final class CardKeySelector implements Func2 {

    private static final CardKeySelector instance = new CardKeySelector();

    private CardKeySelector() {

    }

    public static Func2 getInstance() {
        return instance;
    }

    @Override
    public final Object call(Object card, Object second) {
        return FirebaseCardRepository.cardAfterEdit((Card) card);
    }

}
