/*
 * Shared stateless Func2 that keeps only its first argument, cast to DoctorVisit, and returns
 * HealthRepository.same of it; the second argument is ignored.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func2;

import cz.alrenex.androidskeleton.domain.model.DoctorVisit;

final class VisitSaveReducer implements Func2 {
    private static final VisitSaveReducer INSTANCE = new VisitSaveReducer();


    private VisitSaveReducer() {}

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object call(Object a, Object b) {
        return HealthRepository.same((DoctorVisit) a);
    }
}
