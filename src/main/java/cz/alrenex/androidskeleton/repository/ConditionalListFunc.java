package cz.alrenex.androidskeleton.repository;

import e.e_2;

import java.util.List;

/**
 * Returns the list as it is when showAll is set; otherwise hands it to filterDeleted.
 */
final class ConditionalListFunc implements e.c.f_2 {
    private final HealthRepository repository;
    private final boolean showAll;

    ConditionalListFunc(HealthRepository healthRepository, boolean showAll) {
        this.repository = healthRepository;
        this.showAll = showAll;
    }

    @Override
    public final Object call(Object obj) {
        boolean showAll = this.showAll;
        List list = (List)obj;
        return !showAll ? HealthRepository.filterDeleted(list) : e_2.a((Object) list);
    }
}
