/*
 * Stateless singleton that maps each DoctorVisit to the observable HealthRepository.justValue
 * returns for it; it is used with flatMap-style operators.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.DoctorVisit;


final class DoctorVisitFunc implements Func1<DoctorVisit, Observable<DoctorVisit>> {
    private static final DoctorVisitFunc INSTANCE = new DoctorVisitFunc();

    public static Func1<DoctorVisit, Observable<DoctorVisit>> getInstance() {
        return INSTANCE;
    }

    private DoctorVisitFunc() {
    }

    @Override
    public Observable<DoctorVisit> call(final DoctorVisit doctorVisit) {
        return HealthRepository.justValue(doctorVisit);
    }
}
