/*
 * Rx OnSubscribe that, on subscription, removes one doctor visit by writing null at visitsRef for
 * the given card id and the visit's id. A DoctorVisitDeleteListener holding the subscriber and the
 * visit reports the result.
 */
package cz.alrenex.androidskeleton.repository;

import com.google.firebase.database.DatabaseReference;
import rx.Observable;
import rx.Subscriber;

import cz.alrenex.androidskeleton.domain.model.DoctorVisit;


final class DoctorVisitDeleteAction implements Observable.OnSubscribe {
    private final FirebaseCardRepository owner;

    private final String cardId;

    private final DoctorVisit visit;

    DoctorVisitDeleteAction(FirebaseCardRepository owner, String cardId, DoctorVisit visit) {
        this.owner = owner;
        this.cardId = cardId;
        this.visit = visit;
    }

    @Override
    public final void call(Object subscriber) {
        FirebaseCardRepository owner = this.owner;
        // The card id comes from the constructor, not from the visit, so the caller must pass the
        // card the visit is stored under.
        owner.firebaseHelper.visitsRef(this.cardId, this.visit.getId()).setValue((Object) null, (DatabaseReference.CompletionListener) new DoctorVisitDeleteListener(((Subscriber) subscriber), this.visit));
    }
}
