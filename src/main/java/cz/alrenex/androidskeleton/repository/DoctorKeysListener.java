/*
 * Emits the keys of every child of a snapshot as one list and then completes; a cancelled read is
 * passed on to the subscriber as an error.
 */
package cz.alrenex.androidskeleton.repository;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import rx.Subscriber;


import java.util.LinkedList;
import java.util.List;

final class DoctorKeysListener implements ValueEventListener {
    final FirebaseCardRepository repository;
    final Subscriber subscriber;

    DoctorKeysListener(FirebaseCardRepository repository, Subscriber subscriber) {
        this.repository = repository;
        this.subscriber = subscriber;
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        List<String> doctorKeys = new LinkedList<>();

        for (DataSnapshot ds : dataSnapshot.getChildren()) {
            // Only child keys are taken, never their values, unlike CardKeysListener; a node with
            // no children gives an empty list.
            doctorKeys.add(ds.getKey());
        }
        subscriber.onNext(doctorKeys);
        subscriber.onCompleted();
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        subscriber.onError(databaseError.toException());
        subscriber.onCompleted();
    }
}
