/*
 * Firebase write callback that keeps only a subscriber. On completion it forwards the subscriber
 * and the DatabaseError, null on success, to completeWithTrue, since no model object needs
 * returning.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Subscriber;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

final class DatabaseCancelListener implements DatabaseReference.CompletionListener {
    private final Subscriber subscriber;

    DatabaseCancelListener(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
        FirebaseCardRepository.completeWithTrue(this.subscriber, databaseError);
    }
}
