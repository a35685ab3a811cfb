package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.firebase.FirebaseCard;

import e.e_2;

/**
 * Writes an already converted Firebase card to the node for the card's id.
 */
final class CardFirebaseSaveAction implements e_2.a_2 {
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
        // The domain card goes to the listener so the subscriber receives it after the write.
        this.owner.firebaseHelper.cardRef(this.card.getId()).a(this.firebaseCard, new CardUpdateListener(((e.k) subscriber), this.card));
    }

}
