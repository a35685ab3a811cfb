package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.utils.ListUtils;


import java.util.List;

/**
 * Pipeline step that deletes the captured dosage records before going on with the emitted list.
 */
final class DosageDeleteStep implements Func1 {
    private final HealthRepository repository;
    private final List dosages;

    DosageDeleteStep(HealthRepository repository, List dosages) {
        this.repository = repository;
        this.dosages = dosages;
    }

    /**
     * An empty dosage list skips the delete through a single placeholder item. VisitListFunc still receives the
     * emitted list in both cases.
     */
    @Override
    public final Object call(Object a) {
        return (ListUtils.isEmpty((Iterable) dosages) ? Observable.just((Object) null) : Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            HealthRepository.emitCardIds(dosages, subscriber);
        }).flatMap(repository.recordDao::deleteDosagesIn)).map(new VisitListFunc((List) a));
    }
}
