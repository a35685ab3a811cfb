/*
 * Firebase write callback built with a subscriber and a Treatment. When the write finishes, it
 * passes both, with the DatabaseError that Firebase leaves null on success, to
 * completeTreatmentEdit, which decides the result.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Subscriber;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import cz.alrenex.androidskeleton.domain.model.Treatment;

final class TreatmentWriteListener implements DatabaseReference.CompletionListener {
    private final Subscriber subscriber;
    /**
     * Captured at construction because onComplete receives only the error and the reference.
     */
    private final Treatment treatment;
    
    TreatmentWriteListener(Subscriber subscriber, Treatment treatment) {
        this.subscriber = subscriber;
        this.treatment = treatment;
    }
    
    @Override
    public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
        FirebaseCardRepository.completeTreatmentEdit(this.subscriber, this.treatment, databaseError);
    }
}
