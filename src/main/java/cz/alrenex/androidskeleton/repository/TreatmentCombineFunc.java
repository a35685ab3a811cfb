package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Treatment;

/**
 * Ignores both inputs and combines the captured treatment.
 */
final class TreatmentCombineFunc implements e.c.g<Treatment, Boolean, Treatment> {
    private final Treatment t;

    TreatmentCombineFunc(Treatment t) {
        this.t = t;
    }

    @Override
    public Treatment call(final Treatment item, final Boolean aBoolean) {
        return HealthRepository.treatmentCombine(t);
    }
}
