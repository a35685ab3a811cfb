package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Treatment;

import e.e_2;

/**
 * Shared stateless instance mapping each treatment through the static helper.
 */
final class TreatmentSingleFunc implements e.c.f_2<Treatment, e_2<Treatment>> {
    private static final TreatmentSingleFunc INSTANCE = new TreatmentSingleFunc();

    public static e.c.f_2<Treatment, e_2<Treatment>> getInstance() {
        return INSTANCE;
    }

    private TreatmentSingleFunc() {
    }

    @Override
    public e_2<Treatment> call(final Treatment t) {
        return HealthRepository.mapTreatment(t);
    }
}
