package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.domain.model.firebase.FirebaseRecord;

import e.e_2;

import java.util.Date;

/**
 * Timestamps a record and writes it under its card and record id, overwriting the existing node.
 */
final class RecordUpdateAction implements e_2.a_2 {
    private final FirebaseCardRepository owner;

    private final Record record;

    RecordUpdateAction(FirebaseCardRepository owner, Record record) {
        this.owner = owner;
        this.record = record;
    }

    @Override
    public final void call(Object subscriber) {
        Record record = this.record;
        // Must come before the conversion, or the new updatedAt is not written.
        record.setUpdatedAt(new Date());
        FirebaseRecord firebaseRecord = FirebaseRecord.fromRecord(record, this.owner.cardMapper);
        this.owner.firebaseHelper.recordsRef(record.getCard(), record.getId()).a(firebaseRecord, new RecordDeleteListener(((e.k) subscriber), record));
    }

}
