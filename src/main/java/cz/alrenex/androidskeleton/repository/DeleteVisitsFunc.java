package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.utils.ListUtils;

import e.e_2;

import java.util.List;

final class DeleteVisitsFunc implements e.c.f_2 {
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
        // With no visits to delete it completes empty, so the wrapped list is never emitted.
        // Otherwise each visit id is deleted and every result is mapped through ListWrapFunc with
        // the incoming list.
        return (ListUtils.isEmpty((Iterable)list) ? e_2.b() :
                e_2.a((e_2.a_2<Object>) subscriber -> HealthRepository.emitVisitIds(list, subscriber))
                        .d(HealthRepository.doctorVisitDao::deleteVisitsIn))
                .e(new ListWrapFunc(list2));
    }
}
