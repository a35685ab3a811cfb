/*
 * Stateless Func2 for Observable.zip. It casts its two inputs to a Card and a List and returns
 * FirebaseCardRepository.withContacts for them as the zipped item.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func2;

import cz.alrenex.androidskeleton.domain.model.Card;

import java.util.List;

final class CardHistoryCombiner implements Func2 {
    /**
     * One shared instance is enough because the combiner keeps no state, and the private
     * constructor keeps callers on getInstance.
     */
    private static final CardHistoryCombiner INSTANCE = new CardHistoryCombiner();

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object card, Object doctorInCardList) {
        return FirebaseCardRepository.withContacts((Card) card, (List) doctorInCardList);
    }

    private CardHistoryCombiner() {
        super();
    }
}
