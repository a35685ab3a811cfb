package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.DoctorVisit;

import e.e_2;

/**
 * Pipeline step that saves a DoctorVisit's notifications in one batch.
 */
final class VisitInsertStep implements e.c.f_2 {
    private final HealthRepository repository;

    VisitInsertStep(HealthRepository repository) {
        this.repository = repository;
    }

    /**
     * Joins the visit with the batch insert; BooleanFlagReducer keeps only the insert's Boolean.
     */
    @Override
    public final Object call(Object a) {
        return e_2.b(e_2.a((DoctorVisit) a), repository.notificationDao.insertInBatch(((DoctorVisit) a).getNotifications()), BooleanFlagReducer.getInstance());
    }
}
