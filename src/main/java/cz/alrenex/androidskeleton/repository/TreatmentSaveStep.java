package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Treatment;

import e.e_2;

/**
 * Pipeline step that saves a Treatment together with its notifications.
 */
final class TreatmentSaveStep implements e.c.f_2 {
    private final HealthRepository repository;

    TreatmentSaveStep(HealthRepository repository) {
        this.repository = repository;
    }

    /**
     * Joins the treatment with the batch insert of its notifications; BooleanResultReducer keeps
     * only the insert's Boolean.
     */
    @Override
    public final Object call(Object a) {
        return e_2.b(e_2.a((Treatment) a), repository.notificationDao.insertInBatch(((Treatment) a).getNotifications()), BooleanResultReducer.getInstance());
    }
}
