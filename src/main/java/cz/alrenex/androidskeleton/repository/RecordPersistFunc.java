/*
 * Ignores the Integer it receives and builds a HealthNotification from the captured record via
 * HealthRepository.recordNotification. Its input type matches RecordLookupFunc's output.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.domain.model.Record;


final class RecordPersistFunc implements Func1<Integer, HealthNotification> {
    private final Record record;

    RecordPersistFunc(Record record) {
        this.record = record;
    }

    @Override
    public HealthNotification call(final Integer message) {
        return HealthRepository.recordNotification(record);
    }
}
