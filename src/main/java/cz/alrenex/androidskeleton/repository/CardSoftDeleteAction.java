/*
 * Rx OnSubscribe that, on subscription, marks a card as deleted instead of removing it: it merges
 * a deleted flag and an ISO-formatted update time into the card's node. It reports through a
 * CardSaveListener.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.Subscriber;

import cz.alrenex.androidskeleton.domain.model.Card;


import java.util.HashMap;

final class CardSoftDeleteAction implements Observable.OnSubscribe {
    private final FirebaseCardRepository owner;

    private final Card card;

    CardSoftDeleteAction(FirebaseCardRepository owner, Card card) {
        this.owner = owner;
        this.card = card;
    }

    @Override
    public final void call(Object subscriber) {
        Card card = this.card;
        HashMap<String, Object> params = new HashMap<>();
        // updateChildren touches only these two keys, so the rest of the card's data stays in the
        // database.
        params.put("deleted", Boolean.valueOf(true));
        params.put("updatedAt", this.owner.isoDateFormatter.print(System.currentTimeMillis()));
        this.owner.firebaseHelper.cardRef(card.getId()).updateChildren(params, new CardSaveListener(((Subscriber) subscriber), card));
    }

}
