package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.Record;


/**
 * Ignores its input and saves the record given at construction.
 */
final class RecordPersistFunc implements Func1<Record, Observable<Record>> {
    private final Record record;

    RecordPersistFunc(Record record) {
        this.record = record;
    }

    @Override
    public Observable<Record> call(final Record message) {
        return HealthRepository.saveMessage(record);
    }
}
