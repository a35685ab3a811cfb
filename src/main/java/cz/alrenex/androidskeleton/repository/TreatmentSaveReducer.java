package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Treatment;

/**
 * Stateless two-argument function kept as one shared instance.
 */
final class TreatmentSaveReducer implements e.c.g {
    private static final TreatmentSaveReducer INSTANCE = new TreatmentSaveReducer();


    private TreatmentSaveReducer() {}

    public static e.c.g getInstance() {
        return INSTANCE;
    }

    /**
     * Only the first argument, cast to Treatment, is used.
     */
    @Override
    public final Object call(Object a, Object b) {
        return HealthRepository.access$1300((Treatment) a);
    }
}
