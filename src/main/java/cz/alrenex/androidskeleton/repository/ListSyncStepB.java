package cz.alrenex.androidskeleton.repository;

import java.util.List;

/**
 * Pipeline step that passes the emitted list through filterDeleted.
 */
final class ListSyncStepB implements e.c.f_2 {
    private final HealthRepository repository;

    ListSyncStepB(HealthRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call(Object a) {
        return HealthRepository.filterDeleted((List) a);
    }
}
