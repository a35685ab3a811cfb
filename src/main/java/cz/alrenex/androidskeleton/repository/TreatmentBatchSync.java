package cz.alrenex.androidskeleton.repository;

import e.e_2;

import java.util.List;

/**
 * Pipeline step that stores a batch of synced items in several tables.
 */
final class TreatmentBatchSync implements e.c.f_2 {
    private final HealthRepository repository;
    private final List items;

    TreatmentBatchSync(HealthRepository repository, List items) {
        this.repository = repository;
        this.items = items;
    }

    /**
     * Cards are inserted first. Then five chains run: records, treatments, a batch insert, doctor
     * visits and doctors. Each chain builds its own sub-list from the captured items through a
     * static helper. Within a chain, stale rows are deleted before the new rows are inserted. The
     * combined work is scheduled through e.d.a.ai.a_2.a. CollectListStep then emits the result
     * built from the original items, not from the insert results. An error in any chain fails the
     * whole sync, because all the chains are joined in one e_2.a call.
     */
    @Override
    public final Object call(Object a) {
        return e_2.a(repository.cardDao.insertInBatch(items), e_2.a((e_2.a_2<Object>) subscriber -> {
            HealthRepository.access$2500(items, subscriber);
        }).d(new e.c.f_2() {
            @Override
            public final Object call(Object a) {
                return HealthRepository.access$6300(repository, (List) a);
            }
        }).d(new e.c.f_2() {
            @Override
            public final Object call(Object a) {
                return HealthRepository.access$6400(repository, (List) a);
            }
        }).d(new DosageDeleteStep(repository, items)).d(repository.recordDao::insertInBatch), e_2.a((e_2.a_2<Object>) subscriber -> {
            HealthRepository.access$2700(items, subscriber);
        }).d(new e.c.f_2() {
            @Override
            public final Object call(Object a) {
                return HealthRepository.access$6500(repository, (List) a);
            }
        }).d(new TreatmentDeleteStep(repository, items)).d(repository.treatmentDao::insertInBatch), e_2.a((e_2.a_2<Object>) subscriber -> {
            HealthRepository.access$3000(items, subscriber);
        }).d(new BatchInsertFunc(repository)), e_2.a((e_2.a_2<Object>) subscriber -> {
            HealthRepository.access$3800(items, subscriber);
        }).d(new e.c.f_2() {
            @Override
            public final Object call(Object a) {
                return HealthRepository.access$6600(repository, (List) a);
            }
        }).d(new DeleteVisitsFunc(repository, items)).d(repository.doctorVisitDao::insertInBatch).e(LoadTreatmentsFunc.getInstance()), e_2.a((e_2.a_2<Object>) subscriber -> {
            HealthRepository.access$3500(items, subscriber);
        }).d(repository.doctorDao::insertInBatch)).a(e.d.a.ai.a_2.a).e(new CollectListStep(items));
    }
}
