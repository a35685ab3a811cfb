/*
 * Stamps each of a treatment's dosages with the treatment id and inserts them with
 * dosageDao.insertInBatch. It then zips the treatment with the insert result through BooleanFunc,
 * so the output is a Boolean.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;


import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.domain.model.Treatment;


final class DosagesInsertFunc implements Func1<Treatment, Observable<Boolean>> {
    private final HealthRepository repository;

    DosagesInsertFunc(HealthRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<Boolean> call(final Treatment t) {
        // the dosages are stored and read back under their treatment's id
        if (t.getDosages() != null) {
            for (Dosage dosage : t.getDosages()) {
                dosage.setTreatment(t.getId());
            }
        }
        // zip emits only after insertInBatch emits; if that observable completes without a value,
        // nothing is emitted here.
        return Observable.zip(Observable.just(t), repository.dosageDao.insertInBatch(t.getDosages()),
                BooleanFunc.getInstance());
    }
}
