/*
 * Firebase write callback built with a subscriber and a DoctorVisit. When the write finishes, it
 * passes both, with the DatabaseError that Firebase leaves null on success, to
 * completeVisitUpdate, which decides what is emitted.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Subscriber;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import cz.alrenex.androidskeleton.domain.model.DoctorVisit;

final class DoctorVisitDeleteListener implements DatabaseReference.CompletionListener {
    private final Subscriber subscriber;
    /**
     * Captured at construction because onComplete receives only the error and the reference.
     */
    private final DoctorVisit doctorVisit;
    
    DoctorVisitDeleteListener(Subscriber subscriber, DoctorVisit doctorVisit) {
        this.subscriber = subscriber;
        this.doctorVisit = doctorVisit;
    }
    
    @Override
    public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
        FirebaseCardRepository.completeVisitUpdate(this.subscriber, this.doctorVisit, databaseError);
    }
}
