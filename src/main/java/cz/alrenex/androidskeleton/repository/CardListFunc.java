/*
 * Stateless singleton zip combiner that joins a Card with a list of Doctor objects through
 * HealthRepository.withDoctors and yields a Card.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func2;


import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Doctor;

import java.util.List;

final class CardListFunc implements Func2<Card, List<Doctor>, Card> {
    private static final CardListFunc INSTANCE = new CardListFunc();

    public static Func2<Card, List<Doctor>, Card> getInstance() {
        return INSTANCE;
    }

    private CardListFunc() {
    }

    @Override
    public Card call(final Card card, final List<Doctor> doctors) {
        return HealthRepository.withDoctors(card, doctors);
    }
}
