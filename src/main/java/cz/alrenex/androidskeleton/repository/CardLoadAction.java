/*
 * Typed Rx OnSubscribe that, on subscription, reads the card node for cardId once. A
 * CardSnapshotListener holding the owner and the subscriber receives the DataSnapshot result.
 */
package cz.alrenex.androidskeleton.repository;

import com.google.firebase.database.DataSnapshot;

import rx.Observable;
import rx.Subscriber;


final class CardLoadAction implements Observable.OnSubscribe<DataSnapshot> {
    private final FirebaseCardRepository owner;

    private final String cardId;

    CardLoadAction(FirebaseCardRepository owner, String cardId) {
        this.owner = owner;
        this.cardId = cardId;
    }

    @Override
    public final void call(Subscriber<? super DataSnapshot> subscriber) {
        this.owner.firebaseHelper.cardRef(this.cardId).addListenerForSingleValueEvent(new CardSnapshotListener(this.owner, ((Subscriber) subscriber)));
    }

}
