package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Treatment;

/**
 * Stateless two-argument function kept as one shared instance.
 */
final class TreatmentReducerD implements e.c.g {
    private static final TreatmentReducerD INSTANCE = new TreatmentReducerD();


    private TreatmentReducerD() {}

    public static e.c.g getInstance() {
        return INSTANCE;
    }

    /**
     * Only the second argument, cast to Treatment, is used.
     */
    @Override
    public final Object call(Object a, Object b) {
        return HealthRepository.access$1500((Treatment) b);
    }
}
