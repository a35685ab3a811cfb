/*
 * Rx OnSubscribe that, on subscription, stores cardId under a new push key in the user's card
 * list, so pushing the same id twice gives two entries. A CardWriteListener holding the card
 * reports completion.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.Subscriber;

import cz.alrenex.androidskeleton.domain.model.Card;


final class CardUpdateAction implements Observable.OnSubscribe {
    private final FirebaseCardRepository owner;

    private final String cardId;

    private final Card card;

    CardUpdateAction(FirebaseCardRepository owner, String cardId, Card card) {
        this.owner = owner;
        this.cardId = cardId;
        this.card = card;
    }

    @Override
    public final void call(Object subscriber) {
        this.owner.firebaseHelper.usersCardsRef().push().setValue(this.cardId, new CardWriteListener(((Subscriber) subscriber), this.card));
    }

}
