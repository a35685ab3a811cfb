package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Treatment;

import e.e_2;

/**
 * Ignores the repository it holds; the mapping happens in a static helper.
 */
final class TreatmentMapFunc implements e.c.f_2<Treatment, e_2<Treatment>> {
    private final HealthRepository repository;

    TreatmentMapFunc(HealthRepository repository) {
        this.repository = repository;
    }

    @Override
    public e_2<Treatment> call(final Treatment treatment) {
        return HealthRepository.processMappedResult(treatment);
    }
}
