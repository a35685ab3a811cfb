package cz.alrenex.androidskeleton.repository;

import rx.functions.Func5;

import android.util.Pair;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.domain.model.DoctorInCard;
import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.domain.model.Treatment;

import java.util.List;

/**
 * Five-way combiner: the card, doctors, doctor links, treatments and dosages are combined into one
 * card with its treatments.
 */
final class CardFiveListFunc implements Func5<Card, List<Doctor>, List<DoctorInCard>, List<Treatment>, List<Dosage>, Pair<Card, List<Treatment>>> {
    private static final CardFiveListFunc INSTANCE = new CardFiveListFunc();

    public static Func5<Card, List<Doctor>, List<DoctorInCard>, List<Treatment>, List<Dosage>, Pair<Card, List<Treatment>>> getInstance() {
        return INSTANCE;
    }

    private CardFiveListFunc() {
    }

    @Override
    public Pair<Card, List<Treatment>> a(final Card card, final List<Doctor> doctors, final List<DoctorInCard> doctorInCards, final List<Treatment> treatments, final List<Dosage> dosages) {
        return HealthRepository.cardDataArgs(card, doctors, doctorInCards, treatments, dosages);
    }
}
