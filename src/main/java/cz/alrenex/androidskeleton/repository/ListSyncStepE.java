package cz.alrenex.androidskeleton.repository;

import rx.functions.Func1;

import java.util.List;

/**
 * Pipeline step that passes the emitted list through filterDeleted.
 */
final class ListSyncStepE implements Func1 {
    private final HealthRepository repository;

    ListSyncStepE(HealthRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call(Object a) {
        return HealthRepository.filterDeleted((List) a);
    }
}
