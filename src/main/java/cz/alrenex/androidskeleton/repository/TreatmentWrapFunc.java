/*
 * Ignores the Boolean it receives and returns HealthRepository.justValue for the treatment
 * captured at construction.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.Treatment;


final class TreatmentWrapFunc implements Func1<Boolean, Observable<Treatment>> {
    private final Treatment treatment;

    TreatmentWrapFunc(Treatment treatment) {
        this.treatment = treatment;
    }

    @Override
    public Observable<Treatment> call(final Boolean val) {
        return HealthRepository.justValue(treatment);
    }
}
