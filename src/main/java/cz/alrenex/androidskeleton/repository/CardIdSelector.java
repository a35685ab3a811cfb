/*
 * Stateless singleton Func5 that casts its first argument to Card and returns cardAfterAdd of it;
 * the other four arguments are ignored, so their values never reach the result.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func5;

import cz.alrenex.androidskeleton.domain.model.Card;

final class CardIdSelector implements Func5 {

    private static final CardIdSelector instance = new CardIdSelector();

    private CardIdSelector() {

    }

    public static Func5 getInstance() {
        return instance;
    }

    @Override
    public final Object call(Object card, Object second, Object third, Object fourth, Object fifth) {
        return FirebaseCardRepository.cardAfterAdd((Card) card);
    }
}
