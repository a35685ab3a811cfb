package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Card;

/**
 * Stateless shared instance that maps each Card through FirebaseCardRepository.mapCard.
 */
final class CardMapper2 implements e.c.f_2 {
    private static final CardMapper2 INSTANCE = new CardMapper2();

    public static e.c.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object card) {
        return FirebaseCardRepository.mapCard((Card) card);
    }

    private CardMapper2() {
        super();
    }
}
