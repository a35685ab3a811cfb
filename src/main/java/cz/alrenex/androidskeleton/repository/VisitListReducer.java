/*
 * Shared stateless Func2 that casts its arguments to a DoctorVisit and a List and returns
 * HealthRepository.withNotifications for them. Wrong argument types throw ClassCastException.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func2;

import cz.alrenex.androidskeleton.domain.model.DoctorVisit;

import java.util.List;

final class VisitListReducer implements Func2 {
    private static final VisitListReducer INSTANCE = new VisitListReducer();


    private VisitListReducer() {}

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object call(Object a, Object b) {
        return HealthRepository.withNotifications((DoctorVisit) a, (List) b);
    }
}
