/*
 * Rx OnSubscribe that, on subscription, removes the doctor's node by writing null at contactsRef
 * for the doctor's id. A DoctorWriteListener holding the subscriber and the doctor handles
 * completion.
 */
package cz.alrenex.androidskeleton.repository;

import com.google.firebase.database.DatabaseReference;
import rx.Observable;
import rx.Subscriber;

import cz.alrenex.androidskeleton.domain.model.Doctor;


final class DoctorDeleteAction implements Observable.OnSubscribe {
    private final FirebaseCardRepository owner;

    private final Doctor doctor;

    DoctorDeleteAction(FirebaseCardRepository owner, Doctor doctor) {
        this.owner = owner;
        this.doctor = doctor;
    }

    @Override
    public final void call(Object subscriber) {
        this.owner.firebaseHelper.contactsRef(this.doctor.getId()).setValue((Object) null, (DatabaseReference.CompletionListener) new DoctorWriteListener(((Subscriber) subscriber), this.doctor));
    }

}
