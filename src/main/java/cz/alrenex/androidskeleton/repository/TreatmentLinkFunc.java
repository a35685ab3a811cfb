package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Treatment;

import e.e_2;

/**
 * After the Boolean step finishes, links the captured treatment.
 */
final class TreatmentLinkFunc implements e.c.f_2<Boolean, e_2<Treatment>> {
    private final Treatment treatment;

    TreatmentLinkFunc(Treatment treatment) {
        this.treatment = treatment;
    }

    @Override
    public e_2<Treatment> call(final Boolean aBoolean) {
        return HealthRepository.linkTreatment(treatment);
    }
}
