/*
 * Func1 that returns Observable.empty() for a deleted treatment, so a flatMap emits nothing for
 * it. Any other treatment goes to repository.loadDosages.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.Treatment;


final class TreatmentSaveStepB implements Func1 {
    private final HealthRepository repository;

    TreatmentSaveStepB(HealthRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call(Object a) {
        return ((Treatment) a).isDeleted() ? Observable.empty() : repository.loadDosages((Treatment) a);
    }
}
