package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Treatment;

import e.e_2;

/**
 * Shared instance that stores each treatment in the database.
 */
final class TreatmentFunc implements e.c.f_2<Treatment, e_2<Treatment>> {
    private static final TreatmentFunc INSTANCE = new TreatmentFunc();

    public static e.c.f_2<Treatment, e_2<Treatment>> getInstance() {
        return INSTANCE;
    }

    private TreatmentFunc() {
    }

    @Override
    public e_2<Treatment> call(final Treatment t) {
        return HealthRepository.storeInDb(t);
    }
}
