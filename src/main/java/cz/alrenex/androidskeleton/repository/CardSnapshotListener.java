/*
 * Forwards the raw DataSnapshot to the subscriber unchanged as one item followed by completion,
 * leaving all parsing to downstream steps; a cancelled read becomes an error.
 */
package cz.alrenex.androidskeleton.repository;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import rx.Subscriber;


final class CardSnapshotListener implements ValueEventListener {
    final FirebaseCardRepository repository;
    final Subscriber subscriber;

    CardSnapshotListener(FirebaseCardRepository repository, Subscriber subscriber) {
        this.repository = repository;
        this.subscriber = subscriber;
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        subscriber.onNext(dataSnapshot);
        subscriber.onCompleted();
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        // onError needs a Throwable, so the DatabaseError is converted with toException first.
        subscriber.onError(databaseError.toException());
        subscriber.onCompleted();
    }
}
