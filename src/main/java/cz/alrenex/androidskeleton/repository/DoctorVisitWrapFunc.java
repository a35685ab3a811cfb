package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.DoctorVisit;

import e.e_2;

/**
 * Ignores the Boolean and emits the captured visit.
 */
final class DoctorVisitWrapFunc implements e.c.f_2<Boolean, e_2<DoctorVisit>> {
    private final DoctorVisit visit;

    DoctorVisitWrapFunc(DoctorVisit visit) {
        this.visit = visit;
    }

    @Override
    public e_2<DoctorVisit> call(final Boolean val) {
        return HealthRepository.wrapDoctorVisit(visit);
    }
}
