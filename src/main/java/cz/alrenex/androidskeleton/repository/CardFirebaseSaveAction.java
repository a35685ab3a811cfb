/*
 * Rx OnSubscribe that, on subscription, replaces the node at the card's id with the prepared
 * FirebaseCard. A CardUpdateListener holding the subscriber and the domain card handles
 * completion.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.Subscriber;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.firebase.FirebaseCard;


final class CardFirebaseSaveAction implements Observable.OnSubscribe {
    private final FirebaseCardRepository owner;

    private final Card card;

    private final FirebaseCard firebaseCard;

    CardFirebaseSaveAction(FirebaseCardRepository owner, Card card, FirebaseCard firebaseCard) {
        this.owner = owner;
        this.card = card;
        this.firebaseCard = firebaseCard;
    }

    @Override
    public final void call(Object subscriber) {
        // setValue overwrites the whole node, so children missing from firebaseCard are removed;
        // the path comes from card.getId(), so both objects must describe the same card.
        this.owner.firebaseHelper.cardRef(this.card.getId()).setValue(this.firebaseCard, new CardUpdateListener(((Subscriber) subscriber), this.card));
    }

}
