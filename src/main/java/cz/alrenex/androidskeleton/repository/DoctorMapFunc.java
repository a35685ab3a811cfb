/*
 * Stateless singleton mapping a Doctor to the card observable from
 * HealthRepository.cardsOf(doctor); returning an Observable, it is used with flatMap-style
 * operators.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Doctor;


final class DoctorMapFunc implements Func1<Doctor, Observable<Card>> {
    private static final DoctorMapFunc INSTANCE = new DoctorMapFunc();

    public static Func1<Doctor, Observable<Card>> getInstance() {
        return INSTANCE;
    }

    private DoctorMapFunc() {
    }

    @Override
    public Observable<Card> call(final Doctor doctor) {
        return HealthRepository.cardsOf(doctor);
    }
}
