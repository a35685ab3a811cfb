/*
 * Stateless singleton Func1 that casts each incoming item to Doctor and maps it to doctorInCardsOf
 * for that doctor.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.Doctor;

final class DoctorSelector implements Func1 {

    private static final DoctorSelector instance = new DoctorSelector();

    private DoctorSelector() {

    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public final Object call(Object doctor) {
        return FirebaseCardRepository.doctorInCardsOf((Doctor) doctor);
    }
}
