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
     * combined work is collected into one list (toList). CollectListStep then emits the result
     * built from the original items, not from the insert results. An error in any chain fails the
     * whole sync, because all the chains are joined in one Observable.concat call.
     */
    @Override
    public final Object call(Object a) {
        return Observable.concat(repository.cardDao.insertInBatch(items), Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            HealthRepository.emitRecords(items, subscriber);
        }).flatMap(new Func1() {
            @Override
            public final Object call(Object a) {
                return HealthRepository.deleteRecordNotifications(repository, (List) a);
            }
        }).flatMap(new Func1() {
            @Override
            public final Object call(Object a) {
                return HealthRepository.insertRecordNotifications(repository, (List) a);
            }
        }).flatMap(new DosageDeleteStep(repository, items)).flatMap(records -> repository.recordDao.insertInBatch((List) records)), Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            HealthRepository.emitTreatments(items, subscriber);
        }).flatMap(new Func1() {
            @Override
            public final Object call(Object a) {
                return HealthRepository.insertTreatmentNotifications(repository, (List) a);
            }
        }).flatMap(new TreatmentDeleteStep(repository, items)).flatMap(treatments -> repository.treatmentDao.insertInBatch((List) treatments)), Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            HealthRepository.emitDosages(items, subscriber);
        }).flatMap(new BatchInsertFunc(repository)), Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            HealthRepository.emitVisits(items, subscriber);
        }).flatMap(new Func1() {
            @Override
            public final Object call(Object a) {
                return HealthRepository.insertVisitNotifications(repository, (List) a);
            }
        }).flatMap(new DeleteVisitsFunc(repository, items)).flatMap(visits -> repository.doctorVisitDao.insertInBatch((List) visits)).map(LoadTreatmentsFunc.getInstance()), Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            HealthRepository.emitDoctors(items, subscriber);
        }).flatMap(doctors -> repository.doctorDao.insertInBatch((List) doctors))).lift(OperatorToObservableList.instance()).map(new CollectListStep(items));
    }
}
