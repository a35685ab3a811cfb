/*
 * Firebase write callback built with a subscriber and a Doctor. When the write finishes, it passes
 * both, with the DatabaseError that Firebase leaves null on success, to completeDoctorEdit, which
 * decides the result.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Subscriber;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import cz.alrenex.androidskeleton.domain.model.Doctor;

final class DoctorWriteListener implements DatabaseReference.CompletionListener {
    private final Subscriber subscriber;
    /**
     * Captured at construction because onComplete receives only the error and the reference.
     */
    private final Doctor doctor;
    
    DoctorWriteListener(Subscriber subscriber, Doctor doctor) {
        this.subscriber = subscriber;
        this.doctor = doctor;
    }
    
    @Override
    public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
        FirebaseCardRepository.completeDoctorEdit(this.subscriber, this.doctor, databaseError);
    }
}
