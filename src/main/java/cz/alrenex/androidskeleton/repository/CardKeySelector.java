package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Card;

/**
 * Two-argument combiner that uses only the card and ignores the second value.
 */
final class CardKeySelector implements e.c.g {

    private static final CardKeySelector instance = new CardKeySelector();

    private CardKeySelector() {

    }

    public static e.c.g getInstance() {
        return instance;
    }

    @Override
    public final Object call(Object card, Object second) {
        return FirebaseCardRepository.access$1600((Card) card);
    }

}
