/*
 * Firebase write callback built with a subscriber and a DoctorInCard. When the write finishes, it
 * passes both, with the DatabaseError that Firebase leaves null on success, to completeWithKey,
 * which decides what is emitted.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Subscriber;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import cz.alrenex.androidskeleton.domain.model.DoctorInCard;

final class DoctorInCardListener implements DatabaseReference.CompletionListener {
    private final Subscriber subscriber;
    /**
     * Captured at construction because onComplete receives only the error and the reference.
     */
    private final DoctorInCard doctorInCard;
    
    DoctorInCardListener(Subscriber subscriber, DoctorInCard doctorInCard) {
        this.subscriber = subscriber;
        this.doctorInCard = doctorInCard;
    }
    
    @Override
    public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
        FirebaseCardRepository.completeWithKey(this.subscriber, this.doctorInCard, databaseError);
    }
}
