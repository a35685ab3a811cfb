/*
 * Stateless singleton Func2 for zip. It casts its inputs to a Doctor and a List and returns
 * FirebaseCardRepository.withCards for them, so one shared instance serves all calls.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func2;

import cz.alrenex.androidskeleton.domain.model.Doctor;

import java.util.List;

final class DoctorCardsCombiner2 implements Func2 {
    private static final DoctorCardsCombiner2 INSTANCE = new DoctorCardsCombiner2();

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object doctor, Object card) {
        return FirebaseCardRepository.withCards((Doctor) doctor, ((List) card));
    }

    private DoctorCardsCombiner2() {
        super();
    }
}
