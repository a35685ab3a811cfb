/*
 * Func1 that casts the received value to DoctorVisit and returns HealthRepository.justValue for
 * it. A non-visit value throws ClassCastException.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.DoctorVisit;

final class VisitSyncStep implements Func1 {
    private final HealthRepository repository;

    VisitSyncStep(HealthRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call(Object a) {
        return HealthRepository.justValue((DoctorVisit) a);
    }
}
