/*
 * Zip combiner that ignores both inputs and returns HealthRepository.same(t) for the treatment
 * captured at construction.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func2;

import cz.alrenex.androidskeleton.domain.model.Treatment;

final class TreatmentCombineFunc implements Func2<Treatment, Integer, Treatment> {
    private final Treatment t;

    TreatmentCombineFunc(Treatment t) {
        this.t = t;
    }

    @Override
    public Treatment call(final Treatment item, final Integer aBoolean) {
        return HealthRepository.same(t);
    }
}
