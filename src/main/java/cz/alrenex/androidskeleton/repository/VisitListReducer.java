package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.DoctorVisit;

import java.util.List;

/**
 * Stateless function that pairs a DoctorVisit with a list; kept as one shared instance.
 */
final class VisitListReducer implements e.c.g {
    private static final VisitListReducer INSTANCE = new VisitListReducer();


    private VisitListReducer() {}

    public static e.c.g getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object call(Object a, Object b) {
        return HealthRepository.access$400((DoctorVisit) a, (List) b);
    }
}
