package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.utils.ListUtils;


import java.util.List;

/**
 * Pipeline step that deletes the captured dosages before going on with the emitted list.
 */
final class DosageReplaceStep implements Func1 {
    private final HealthRepository repository;
    private final List dosages;

    DosageReplaceStep(HealthRepository repository, List dosages) {
        this.repository = repository;
        this.dosages = dosages;
    }

    /**
     * An empty or missing dosage list skips the delete through the single-item source Observable.just(null). The next
     * step runs in both cases, with the emitted list passed to DeleteListStep.
     */
    @Override
    public final Object call(Object a) {
        return (ListUtils.isEmpty((Iterable) dosages) ? Observable.just(null) : Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            HealthRepository.emitTreatmentIds(dosages, subscriber);
        }).flatMap(repository.dosageDao::deleteDosagesIn)).map(new DeleteListStep((List) a));
    }
}
