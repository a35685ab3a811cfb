/*
 * Turns a list of dosages into a batch insert: the list is emitted through
 * HealthRepository.emitList, passed to DosageReplaceStep, and each resulting list goes to the
 * repository's dosageDao.insertInBatch.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.utils.ListUtils;


import java.util.List;

final class BatchInsertFunc implements Func1 {
    private final HealthRepository repository;

    BatchInsertFunc(HealthRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call(Object o) {
        List dosages = (List) o;
        // An empty or null list returns Observable.empty() at once, so no database work starts.
        if (ListUtils.isEmpty(dosages)) {
            return Observable.empty();
        }
        // dosageDao is read only when a list reaches the last step, so the repository's fields
        // must already be injected by then.
        return Observable.create((Observable.OnSubscribe<Object>) subscriber -> HealthRepository.emitList(dosages, subscriber)).flatMap(new DosageReplaceStep(repository, dosages)).flatMap(list -> repository.dosageDao.insertInBatch((List) list));
    }
}
