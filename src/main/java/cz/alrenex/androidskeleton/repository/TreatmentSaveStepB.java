package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Treatment;

import e.e_2;

/**
 * Pipeline step that saves the treatment unless it is marked deleted.
 */
final class TreatmentSaveStepB implements e.c.f_2 {
    private final HealthRepository repository;

    TreatmentSaveStepB(HealthRepository repository) {
        this.repository = repository;
    }

    /**
     * Deleted treatments give an empty source, so they are never saved.
     */
    @Override
    public final Object call(Object a) {
        return ((Treatment) a).isDeleted() ? e_2.b() : repository.saveTreatment((Treatment) a);
    }
}
