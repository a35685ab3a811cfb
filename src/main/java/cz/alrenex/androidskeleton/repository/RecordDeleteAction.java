package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Record;

import e.e_2;

/**
 * Deletes a record by writing null to its node under the record's card.
 */
final class RecordDeleteAction implements e_2.a_2 {
    private final FirebaseCardRepository owner;

    private final Record record;

    RecordDeleteAction(FirebaseCardRepository owner, Record record) {
        this.owner = owner;
        this.record = record;
    }

    @Override
    public final void call(Object subscriber) {
        this.owner.firebaseHelper.recordsRef(this.record.getCard(), this.record.getId()).a((Object) null, (com.google.firebase.database.d_2.a_2) new RecordWriteListener(((e.k) subscriber), this.record));
    }

}
