package cz.alrenex.androidskeleton.repository;

import java.util.List;

/**
 * Pipeline step that passes the emitted list through filterDeleted.
 */
final class ListSyncStepD implements e.c.f_2 {
    private final HealthRepository repository;

    ListSyncStepD(HealthRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call(Object a) {
        return HealthRepository.filterDeleted((List) a);
    }
}
