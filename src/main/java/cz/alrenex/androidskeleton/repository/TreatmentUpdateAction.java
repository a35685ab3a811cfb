/*
 * Rx OnSubscribe that, on subscription, stamps a treatment with the current time, converts it
 * through cardMapper to a FirebaseTreatment, and overwrites its node under the treatment's card
 * and id. A TreatmentDeleteListener holding the subscriber and the treatment reports completion.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.Subscriber;

import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.domain.model.firebase.FirebaseTreatment;


import java.util.Date;

final class TreatmentUpdateAction implements Observable.OnSubscribe {
    private final FirebaseCardRepository owner;

    private final Treatment treatment;

    TreatmentUpdateAction(FirebaseCardRepository owner, Treatment treatment) {
        this.owner = owner;
        this.treatment = treatment;
    }

    @Override
    public final void call(Object subscriber) {
        Treatment treatment = this.treatment;
        // The stamp comes before conversion so the stored copy and the local object carry the same
        // update time.
        treatment.setUpdatedAt(new Date());
        FirebaseTreatment firebaseTreatment = FirebaseTreatment.fromTreatment(treatment, this.owner.cardMapper);
        this.owner.firebaseHelper.treatmentsRef(treatment.getCard(), treatment.getId()).setValue(firebaseTreatment, new TreatmentDeleteListener(((Subscriber) subscriber), treatment));
    }

}
