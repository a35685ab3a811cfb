/*
 * Stateless singleton mapping each Treatment to HealthRepository.justValue(t); returning an
 * Observable, it is used with flatMap-style operators over treatments.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.Treatment;


final class TreatmentFunc implements Func1<Treatment, Observable<Treatment>> {
    private static final TreatmentFunc INSTANCE = new TreatmentFunc();

    public static Func1<Treatment, Observable<Treatment>> getInstance() {
        return INSTANCE;
    }

    private TreatmentFunc() {
    }

    @Override
    public Observable<Treatment> call(final Treatment t) {
        return HealthRepository.justValue(t);
    }
}
