package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.DoctorVisit;

import e.e_2;

/**
 * Pipeline step that deletes a visit's notifications by visit id.
 */
final class VisitDeleteStep implements e.c.f_2 {
    private final HealthRepository repository;

    VisitDeleteStep(HealthRepository repository) {
        this.repository = repository;
    }

    /**
     * The visit is joined with the delete result, and VisitSaveReducer keeps only the visit;
     * getId() is read when the step runs.
     */
    @Override
    public final Object call(Object a) {
        return e_2.b(e_2.a((DoctorVisit) a), repository.notificationDao.deleteDoctorVisitItems(((DoctorVisit) a).getId()), VisitSaveReducer.getInstance());
    }
}
