package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;
import rx.internal.operators.OperatorToObservableList;


import java.util.List;

/**
 * Pipeline step that stores a batch of synced items in several tables.
 */
final class TreatmentBatchSync implements Func1 {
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
     * whole sync, because all the chains are joined in one Observable.a call.
     */
    @Override
    public final Object call(Object a) {
        return Observable.a(repository.cardDao.insertInBatch(items), Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            HealthRepository.access$2500(items, subscriber);
        }).flatMap(new Func1() {
            @Override
            public final Object call(Object a) {
                return HealthRepository.access$6300(repository, (List) a);
            }
        }).flatMap(new Func1() {
            @Override
            public final Object call(Object a) {
                return HealthRepository.access$6400(repository, (List) a);
            }
        }).flatMap(new DosageDeleteStep(repository, items)).flatMap(repository.recordDao::insertInBatch), Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            HealthRepository.access$2700(items, subscriber);
        }).flatMap(new Func1() {
            @Override
            public final Object call(Object a) {
                return HealthRepository.access$6500(repository, (List) a);
            }
        }).flatMap(new TreatmentDeleteStep(repository, items)).flatMap(repository.treatmentDao::insertInBatch), Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            HealthRepository.access$3000(items, subscriber);
        }).flatMap(new BatchInsertFunc(repository)), Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            HealthRepository.access$3800(items, subscriber);
        }).flatMap(new Func1() {
            @Override
            public final Object call(Object a) {
                return HealthRepository.access$6600(repository, (List) a);
            }
        }).flatMap(new DeleteVisitsFunc(repository, items)).flatMap(repository.doctorVisitDao::insertInBatch).map(LoadTreatmentsFunc.getInstance()), Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            HealthRepository.access$3500(items, subscriber);
        }).flatMap(repository.doctorDao::insertInBatch)).lift(OperatorToObservableList.instance()).map(new CollectListStep(items));
    }
}
