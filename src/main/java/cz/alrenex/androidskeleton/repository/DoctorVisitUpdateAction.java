/*
 * Rx OnSubscribe that, on subscription, stamps a visit with the current time and converts it
 * through cardMapper to a FirebaseDoctorVisit. It then overwrites the visit's node under the
 * visit's own card id, and a DoctorVisitWriteListener reports the result.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.Subscriber;

import cz.alrenex.androidskeleton.domain.model.DoctorVisit;
import cz.alrenex.androidskeleton.domain.model.firebase.FirebaseDoctorVisit;


import java.util.Date;

final class DoctorVisitUpdateAction implements Observable.OnSubscribe {
    private final FirebaseCardRepository owner;

    private final DoctorVisit visit;

    DoctorVisitUpdateAction(FirebaseCardRepository owner, DoctorVisit visit) {
        this.owner = owner;
        this.visit = visit;
    }

    @Override
    public final void call(Object subscriber) {
        DoctorVisit visit = this.visit;
        // Stamping before conversion puts the new time into the written data and into the caller's
        // visit object.
        visit.setUpdatedAt(new Date());
        FirebaseDoctorVisit doctorVisit = FirebaseDoctorVisit.fromDoctorVisit(visit, this.owner.cardMapper);
        this.owner.firebaseHelper.visitsRef(visit.getCardId(), visit.getId()).setValue(doctorVisit, new DoctorVisitWriteListener(((Subscriber) subscriber), this.visit));
    }

}
