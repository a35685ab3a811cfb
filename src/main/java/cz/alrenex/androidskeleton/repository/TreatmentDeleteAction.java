/*
 * Rx OnSubscribe that, on subscription, flags a treatment as deleted with a fresh update time and
 * then removes its node by writing null at treatmentsRef for its card and id. A
 * TreatmentWriteListener receives the result.
 */
package cz.alrenex.androidskeleton.repository;

import com.google.firebase.database.DatabaseReference;
import rx.Observable;
import rx.Subscriber;

import cz.alrenex.androidskeleton.domain.model.Treatment;


import java.util.Date;

final class TreatmentDeleteAction implements Observable.OnSubscribe {
    private final FirebaseCardRepository owner;

    private final Treatment treatment;

    TreatmentDeleteAction(FirebaseCardRepository owner, Treatment treatment) {
        this.owner = owner;
        this.treatment = treatment;
    }

    @Override
    public final void call(Object subscriber) {
        Treatment treatment = this.treatment;
        // Both changes stay on the local object passed to the listener, because the database write
        // itself is a removal.
        treatment.setDeleted(true);
        treatment.setUpdatedAt(new Date());
        this.owner.firebaseHelper.treatmentsRef(treatment.getCard(), treatment.getId()).setValue((Object) null, (DatabaseReference.CompletionListener) new TreatmentWriteListener(((Subscriber) subscriber), treatment));
    }
}
