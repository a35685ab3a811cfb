/*
 * Rx OnSubscribe that, on subscription, stamps a record with the current time, converts it through
 * cardMapper into a FirebaseRecord, and overwrites the record's node under its card. A
 * RecordDeleteListener holding the subscriber and the record takes the completion.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.Subscriber;

import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.domain.model.firebase.FirebaseRecord;


import java.util.Date;

final class RecordUpdateAction implements Observable.OnSubscribe {
    private final FirebaseCardRepository owner;

    private final Record record;

    RecordUpdateAction(FirebaseCardRepository owner, Record record) {
        this.owner = owner;
        this.record = record;
    }

    @Override
    public final void call(Object subscriber) {
        Record record = this.record;
        // This changes the caller's record, so its update time moves forward even if the write
        // later fails.
        record.setUpdatedAt(new Date());
        FirebaseRecord firebaseRecord = FirebaseRecord.fromRecord(record, this.owner.cardMapper);
        this.owner.firebaseHelper.recordsRef(record.getCard(), record.getId()).setValue(firebaseRecord, new RecordDeleteListener(((Subscriber) subscriber), record));
    }

}
