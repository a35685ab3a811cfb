/*
 * Stateless singleton that maps each Treatment to HealthRepository.justValue(t), for use in
 * flatMap-style operators.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.Treatment;


final class TreatmentSingleFunc implements Func1<Treatment, Observable<Treatment>> {
    private static final TreatmentSingleFunc INSTANCE = new TreatmentSingleFunc();

    public static Func1<Treatment, Observable<Treatment>> getInstance() {
        return INSTANCE;
    }

    private TreatmentSingleFunc() {
    }

    @Override
    public Observable<Treatment> call(final Treatment t) {
        return HealthRepository.justValue(t);
    }
}
