/*
 * Firebase write callback built with a subscriber and a Record. When the write finishes, it passes
 * both, with the DatabaseError that Firebase leaves null on success, to completeRecordAdd, which
 * decides the result.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Subscriber;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import cz.alrenex.androidskeleton.domain.model.Record;

final class RecordDeleteListener implements DatabaseReference.CompletionListener {
    private final Subscriber subscriber;
    /**
     * Captured at construction because onComplete receives only the error and the reference.
     */
    private final Record record;
    
    RecordDeleteListener(Subscriber subscriber, Record record) {
        this.subscriber = subscriber;
        this.record = record;
    }
    
    @Override
    public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
        FirebaseCardRepository.completeRecordAdd(this.subscriber, this.record, databaseError);
    }
}
