package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Card;

import e.e_2;

/**
 * Pushes a new child under the user's cards and stores the card id as its value.
 */
final class CardUpdateAction implements e_2.a_2 {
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
        this.owner.firebaseHelper.usersCardsRef().a().a(this.cardId, new CardWriteListener(((e.k) subscriber), this.card));
    }

}
