package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Card;

import java.util.List;

/**
 * Stateless zip function that attaches a doctor-in-card list to a card.
 */
final class CardHistoryCombiner implements e.c.g {
    private static final CardHistoryCombiner INSTANCE = new CardHistoryCombiner();

    public static e.c.g getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object card, Object doctorInCardList) {
        return FirebaseCardRepository.combineCardHistory((Card) card, (List) doctorInCardList);
    }

    private CardHistoryCombiner() {
        super();
    }
}
