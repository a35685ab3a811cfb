/*
 * Ignores the Boolean it receives and returns HealthRepository.justValue for the treatment
 * captured at construction.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.Treatment;


final class TreatmentLinkFunc implements Func1<Boolean, Observable<Treatment>> {
    private final Treatment treatment;

    TreatmentLinkFunc(Treatment treatment) {
        this.treatment = treatment;
    }

    @Override
    public Observable<Treatment> call(final Boolean aBoolean) {
        return HealthRepository.justValue(treatment);
    }
}
