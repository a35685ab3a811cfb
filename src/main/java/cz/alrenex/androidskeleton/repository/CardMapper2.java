/*
 * Stateless singleton Func1 that casts each item to Card and returns
 * FirebaseCardRepository.isCardLoaded for it; one instance serves every caller because it holds
 * nothing.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.Card;

final class CardMapper2 implements Func1 {
    private static final CardMapper2 INSTANCE = new CardMapper2();

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object card) {
        return FirebaseCardRepository.isCardLoaded((Card) card);
    }

    private CardMapper2() {
        super();
    }
}
