package cz.alrenex.androidskeleton.repository;

import java.util.List;

/**
 * Zip function that combines the list of cards with the stored card id. The doctors-in-card
 * argument is ignored.
 */
final class CardListCombiner implements e.c.g {
    private final String cardId;

    CardListCombiner(String id) {
        cardId = id;
    }
    
    @Override
    public Object call(Object doctorsInCard, Object card) {
        return FirebaseCardRepository.combineCardList(cardId, (List) card);
    }
}
