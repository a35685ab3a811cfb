/*
 * Rx OnSubscribe that, on subscription, removes a record by writing null at recordsRef for the
 * record's card and id. A RecordWriteListener holding the subscriber and the record reports the
 * result; the record object itself is not changed.
 */
package cz.alrenex.androidskeleton.repository;

import com.google.firebase.database.DatabaseReference;
import rx.Observable;
import rx.Subscriber;

import cz.alrenex.androidskeleton.domain.model.Record;


final class RecordDeleteAction implements Observable.OnSubscribe {
    private final FirebaseCardRepository owner;

    private final Record record;

    RecordDeleteAction(FirebaseCardRepository owner, Record record) {
        this.owner = owner;
        this.record = record;
    }

    @Override
    public final void call(Object subscriber) {
        this.owner.firebaseHelper.recordsRef(this.record.getCard(), this.record.getId()).setValue((Object) null, (DatabaseReference.CompletionListener) new RecordWriteListener(((Subscriber) subscriber), this.record));
    }

}
