/*
 * Feeds the visits captured at construction through HealthRepository.emitCardIds into a stream of
 * card id strings, hands each one to doctorVisitDao.deleteVisitsIn, then maps each result through
 * a ListWrapFunc built from the incoming list.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.utils.ListUtils;


import java.util.List;

final class DeleteVisitsFunc implements Func1 {
    private final HealthRepository repository;
    private final List visitsToDelete;

    DeleteVisitsFunc(HealthRepository healthRepository, List visits) {
        this.repository = healthRepository;
        this.visitsToDelete = visits;
    }

    @Override
    public final Object call(Object obj) {
        HealthRepository HealthRepository = this.repository;
        List list = this.visitsToDelete;
        List list2 = (List)obj;
        // An empty visit list yields Observable.empty, so the returned stream completes without
        // ever emitting.
        return (ListUtils.isEmpty((Iterable)list) ? Observable.empty() :
                Observable.create((Observable.OnSubscribe<String>) subscriber -> HealthRepository.emitCardIds(list, subscriber))
                        .flatMap(HealthRepository.doctorVisitDao::deleteVisitsIn))
                .map(new ListWrapFunc(list2));
    }
}
