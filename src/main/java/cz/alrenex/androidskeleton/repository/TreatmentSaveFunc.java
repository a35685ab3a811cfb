/*
 * For each Treatment, runs deleteNotifications(t.getId(), 0), then dosageDao.deleteItems through
 * TreatmentDeleteFunc, all under forCard(t.getCard()). It zips that result with the treatment so
 * the same treatment is emitted once those steps emit.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.Treatment;


final class TreatmentSaveFunc implements Func1<Treatment, Observable<Treatment>> {
    private final HealthRepository repository;

    TreatmentSaveFunc(HealthRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<Treatment> call(final Treatment t) {
        return Observable.zip(Observable.just(t), repository.deleteNotifications(t.getId(), 0)
                        .flatMap(new TreatmentDeleteFunc(repository, t))
                        .compose(repository.forCard(t.getCard())),
                new TreatmentCombineFunc(t));
    }
}
