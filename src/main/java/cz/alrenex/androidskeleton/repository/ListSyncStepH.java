package cz.alrenex.androidskeleton.repository;

import rx.functions.Func1;

import java.util.List;

final class ListSyncStepH implements Func1 {
    private final HealthRepository repository;

    ListSyncStepH(HealthRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call(Object a) {
        return HealthRepository.filterDeleted((List) a);
    }
}
