package cz.alrenex.androidskeleton.repository;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

/**
 * Passes only the database error on to the repository handler. No payload is forwarded.
 */
final class DatabaseCancelListener implements DatabaseReference.CompletionListener {
    private final e.k subscriber;

    DatabaseCancelListener(e.k subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
        FirebaseCardRepository.databaseCancelHandled(this.subscriber, databaseError);
    }
}
