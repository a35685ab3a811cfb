/*
 * Rx OnSubscribe that, on subscription, stamps the card with the current time and merges its
 * detail map into the card's node. A CardRemoveListener holding the subscriber and the card
 * receives the write's outcome.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.Subscriber;

import cz.alrenex.androidskeleton.domain.model.Card;


import java.util.Date;
import java.util.Map;

final class CardDetailUpdateAction implements Observable.OnSubscribe {
    private final FirebaseCardRepository owner;

    private final Card card;

    private final String cardId;

    CardDetailUpdateAction(FirebaseCardRepository owner, Card card, String cardId) {
        this.owner = owner;
        this.card = card;
        this.cardId = cardId;
    }

    @Override
    public final void call(Object subscriber) {
        Card card = this.card;
        // The stamp comes before getDetailMap so the merged fields carry the new update time; it
        // also changes the caller's card object.
        card.setUpdatedAt(new Date());
        Map<String, Object> detailMap = card.getDetailMap(this.owner.dateFormatter, this.owner.isoDateFormatter);
        this.owner.firebaseHelper.cardRef(this.cardId).updateChildren(detailMap, new CardRemoveListener(((Subscriber) subscriber), card));
    }

}
