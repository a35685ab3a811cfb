/*
 * Func2 that ignores its first argument and passes the card id fixed at construction, plus the
 * second argument cast to List, to wrapDoctorInCards.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func2;

import java.util.List;

final class CardListCombiner implements Func2 {
    private final String cardId;

    CardListCombiner(String id) {
        cardId = id;
    }
    
    @Override
    public Object call(Object doctorsInCard, Object card) {
        return FirebaseCardRepository.wrapDoctorInCards(cardId, (List) card);
    }
}
