/*
 * Shared stateless Func2 that casts its arguments to a Treatment and a List and returns
 * HealthRepository.withDosages for them. Wrong argument types throw ClassCastException.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func2;

import cz.alrenex.androidskeleton.domain.model.Treatment;

import java.util.List;

final class TreatmentListReducer implements Func2 {
    private static final TreatmentListReducer INSTANCE = new TreatmentListReducer();


    private TreatmentListReducer() {}

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object call(Object a, Object b) {
        return HealthRepository.withDosages((Treatment) a, (List) b);
    }
}
