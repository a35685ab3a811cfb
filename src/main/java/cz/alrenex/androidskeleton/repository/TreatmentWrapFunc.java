package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Treatment;

import e.e_2;

/**
 * The Boolean only signals completion; the captured treatment is what gets emitted.
 */
final class TreatmentWrapFunc implements e.c.f_2<Boolean, e_2<Treatment>> {
    private final Treatment treatment;

    TreatmentWrapFunc(Treatment treatment) {
        this.treatment = treatment;
    }

    @Override
    public e_2<Treatment> call(final Boolean val) {
        return HealthRepository.wrapTreatment(treatment);
    }
}
