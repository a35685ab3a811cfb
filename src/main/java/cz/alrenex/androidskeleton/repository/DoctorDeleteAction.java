package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Doctor;

import e.e_2;

/**
 * Removes a doctor's contact node by writing null to it.
 */
final class DoctorDeleteAction implements e_2.a_2 {
    private final FirebaseCardRepository owner;

    private final Doctor doctor;

    DoctorDeleteAction(FirebaseCardRepository owner, Doctor doctor) {
        this.owner = owner;
        this.doctor = doctor;
    }

    @Override
    public final void call(Object subscriber) {
        this.owner.firebaseHelper.contactsRef(this.doctor.getId()).a((Object) null, (com.google.firebase.database.d_2.a_2) new DoctorWriteListener(((e.k) subscriber), this.doctor));
    }

}
