/*
 * Func2 that ignores both arguments and returns HealthRepository.same of the Treatment fixed at
 * construction.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func2;

import cz.alrenex.androidskeleton.domain.model.Treatment;

final class TreatmentLoadReducer implements Func2 {
    private final Treatment treatment;

    TreatmentLoadReducer(Treatment treatment) {
        this.treatment = treatment;
    }

    @Override
    public final Object call(Object a, Object b) {
        return HealthRepository.same(treatment);
    }
}
