/*
 * Func1 that deletes the rows tied to the treatments captured at construction. Each emitted id
 * goes through treatmentDao.deleteTreatmentsIn, and every delete result is then mapped with
 * DoctorListFunc.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.utils.ListUtils;


import java.util.List;

final class TreatmentDeleteStep implements Func1 {
    private final HealthRepository repository;
    private final List treatments;

    TreatmentDeleteStep(HealthRepository repository, List treatments) {
        this.repository = repository;
        this.treatments = treatments;
    }

    /**
     * An empty treatment list skips the delete through Observable.empty(). DoctorListFunc still receives the
     * emitted list in both cases.
     */
    @Override
    public final Object call(Object a) {
        // The delete works on the constructor's list, while DoctorListFunc wraps the list that
        // arrives as a, so the two lists can differ.
        return (ListUtils.isEmpty((Iterable) treatments) ? Observable.empty() : Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            // The OnSubscribe is typed String, so every id emitted by emitCardIds reaches
            // deleteTreatmentsIn as a String.
            HealthRepository.emitCardIds(treatments, subscriber);
        }).flatMap(repository.treatmentDao::deleteTreatmentsIn)).map(new DoctorListFunc((List) a));
    }
}
