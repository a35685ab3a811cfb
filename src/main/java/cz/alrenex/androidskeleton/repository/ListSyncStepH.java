package cz.alrenex.androidskeleton.repository;

import java.util.List;

final class ListSyncStepH implements e.c.f_2 {
    private final HealthRepository repository;

    ListSyncStepH(HealthRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call(Object a) {
        return HealthRepository.filterDeleted((List) a);
    }
}
