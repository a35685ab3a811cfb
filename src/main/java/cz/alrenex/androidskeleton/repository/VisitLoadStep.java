/*
 * Func1 that ignores the value it receives and returns HealthRepository.same of the DoctorVisit
 * fixed at construction.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.DoctorVisit;

final class VisitLoadStep implements Func1 {
    private final DoctorVisit visit;

    VisitLoadStep(DoctorVisit visit) {
        this.visit = visit;
    }

    @Override
    public final Object call(Object a) {
        return HealthRepository.same(visit);
    }
}
