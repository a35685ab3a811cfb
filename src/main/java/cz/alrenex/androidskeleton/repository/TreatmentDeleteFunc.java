/*
 * Ignores the Integer from the preceding step and returns dosageDao.deleteItems(t.getId()). Inside
 * a flatMap, this delete starts only after the previous step emits.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.Treatment;


final class TreatmentDeleteFunc implements Func1<Integer, Observable<Integer>> {
    private final Treatment t;
    private final HealthRepository repository;

    TreatmentDeleteFunc(HealthRepository repository, Treatment t) {
        this.repository = repository;
        this.t = t;
    }

    @Override
    public Observable<Integer> call(final Integer aBoolean) {
        return repository.dosageDao.deleteItems(t.getId());
    }
}
