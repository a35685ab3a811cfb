/*
 * Stateless singleton Func5, shaped as a zip combiner, that passes a card and four lists to
 * HealthRepository.withDetails and returns the resulting Card.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func5;


import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.domain.model.DoctorVisit;
import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.domain.model.Treatment;

import java.util.List;

final class CardFiveListFunc implements Func5<Card, List<Record>, List<DoctorVisit>, List<Treatment>, List<Doctor>, Card> {
    private static final CardFiveListFunc INSTANCE = new CardFiveListFunc();

    public static Func5<Card, List<Record>, List<DoctorVisit>, List<Treatment>, List<Doctor>, Card> getInstance() {
        return INSTANCE;
    }

    private CardFiveListFunc() {
    }

    @Override
    public Card call(final Card card, final List<Record> doctors, final List<DoctorVisit> doctorInCards, final List<Treatment> treatments, final List<Doctor> dosages) {
        return HealthRepository.withDetails(card, doctors, doctorInCards, treatments, dosages);
    }
}
