package cz.alrenex.androidskeleton.repository;

import e.e_2;

/**
 * Reads one card node and hands the snapshot to the repository's listener for the subscriber.
 */
final class CardLoadAction implements e_2.a_2 {
    private final FirebaseCardRepository owner;

    private final String cardId;

    CardLoadAction(FirebaseCardRepository owner, String cardId) {
        this.owner = owner;
        this.cardId = cardId;
    }

    @Override
    public final void call(Object subscriber) {
        this.owner.firebaseHelper.cardRef(this.cardId).b(new FirebaseCardRepository$1(this.owner, ((e.k) subscriber)));
    }

}
