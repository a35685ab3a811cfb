/*
 * Maps each Treatment to the observable from HealthRepository.justValue(treatment); it reads only
 * the treatment argument.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.Treatment;


final class TreatmentMapFunc implements Func1<Treatment, Observable<Treatment>> {
    private final HealthRepository repository;

    TreatmentMapFunc(HealthRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<Treatment> call(final Treatment treatment) {
        return HealthRepository.justValue(treatment);
    }
}
