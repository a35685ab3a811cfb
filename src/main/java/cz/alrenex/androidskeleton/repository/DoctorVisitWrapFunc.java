/*
 * Ignores the Boolean it receives and returns HealthRepository.justValue(visit) for the captured
 * visit, so a flatMap continues with that visit.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.DoctorVisit;


final class DoctorVisitWrapFunc implements Func1<Boolean, Observable<DoctorVisit>> {
    private final DoctorVisit visit;

    DoctorVisitWrapFunc(DoctorVisit visit) {
        this.visit = visit;
    }

    @Override
    public Observable<DoctorVisit> call(final Boolean val) {
        return HealthRepository.justValue(visit);
    }
}
