package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Treatment;

import e.e_2;

/**
 * The held repository is unused; the static helper does the work.
 */
final class TreatmentCallFunc implements e.c.f_2<Treatment, e_2<Treatment>> {
    private final HealthRepository repository;

    TreatmentCallFunc(HealthRepository repository) {
        this.repository = repository;
    }

    @Override
    public e_2<Treatment> call(final Treatment treatment) {
        return HealthRepository.callHelper(treatment);
    }
}
