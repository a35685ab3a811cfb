/*
 * Rx OnSubscribe that, on subscription, stamps a doctor with the current time, converts it through
 * the owner's cardMapper into a FirebaseDoctor, and overwrites the doctor's node. A
 * DoctorCardsSyncListener holding the owner, subscriber and doctor takes the completion.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.Subscriber;

import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.domain.model.firebase.FirebaseDoctor;


import java.util.Date;

final class DoctorUpdateAction implements Observable.OnSubscribe {
    private final FirebaseCardRepository owner;

    private final Doctor doctor;

    DoctorUpdateAction(FirebaseCardRepository owner, Doctor doctor) {
        this.owner = owner;
        this.doctor = doctor;
    }

    @Override
    public final void call(Object subscriber) {
        FirebaseCardRepository owner = this.owner;
        Doctor doctor = this.doctor;
        // The stamp comes first so the converted copy carries the new update time.
        doctor.setUpdatedAt(new Date());
        FirebaseDoctor firebaseDoctor = FirebaseDoctor.fromDoctorVisit(doctor, this.owner.cardMapper);
        this.owner.firebaseHelper.contactsRef(doctor.getId()).setValue(firebaseDoctor, new DoctorCardsSyncListener(owner, ((Subscriber) subscriber), doctor));
    }

}
