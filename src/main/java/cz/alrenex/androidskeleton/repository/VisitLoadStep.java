package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.DoctorVisit;

/**
 * Pipeline step that ignores its input and works on the captured visit.
 */
final class VisitLoadStep implements e.c.f_2 {
    private final DoctorVisit visit;

    VisitLoadStep(DoctorVisit visit) {
        this.visit = visit;
    }

    @Override
    public final Object call(Object a) {
        return HealthRepository.access$2000(visit);
    }
}
