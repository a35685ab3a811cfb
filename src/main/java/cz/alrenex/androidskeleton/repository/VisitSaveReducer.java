package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.DoctorVisit;

/**
 * Stateless two-argument function kept as one shared instance.
 */
final class VisitSaveReducer implements e.c.g {
    private static final VisitSaveReducer INSTANCE = new VisitSaveReducer();


    private VisitSaveReducer() {}

    public static e.c.g getInstance() {
        return INSTANCE;
    }

    /**
     * Only the first argument, cast to DoctorVisit, is used; the second result is discarded.
     */
    @Override
    public final Object call(Object a, Object b) {
        return HealthRepository.access$500((DoctorVisit) a);
    }
}
