/*
 * Ignores the Long it receives and returns HealthRepository.same(record). Its input type matches
 * HealthNotificationInsertFunc's output.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.Record;


final class RecordRemoveFunc implements Func1<Long, Record> {
    private final Record record;

    RecordRemoveFunc(Record record) {
        this.record = record;
    }

    @Override
    public Record call(final Long val) {
        return HealthRepository.same(record);
    }
}
