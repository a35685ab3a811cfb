/*
 * Collects the string value of every child of a database snapshot into one list and emits it to
 * the subscriber before completing; a cancelled read is passed on as an error.
 */
package cz.alrenex.androidskeleton.repository;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import rx.Subscriber;


import java.util.LinkedList;
import java.util.List;

final class CardKeysListener implements ValueEventListener {
    final FirebaseCardRepository repository;
    final Subscriber subscriber;

    CardKeysListener(FirebaseCardRepository repository, Subscriber subscriber) {
        this.repository = repository;
        this.subscriber = subscriber;
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        List<String> cards = new LinkedList<>();

        // Values are read, not keys; a node with no children emits an empty list, and children
        // keep their iteration order in the list.
        for (DataSnapshot ds : dataSnapshot.getChildren()) {
            cards.add(ds.getValue(String.class));
        }

        subscriber.onNext(cards);
        subscriber.onCompleted();
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        subscriber.onError(databaseError.toException());
        subscriber.onCompleted();
    }
}
