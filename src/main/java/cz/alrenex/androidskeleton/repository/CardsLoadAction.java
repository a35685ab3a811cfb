package cz.alrenex.androidskeleton.repository;

import e.e_2;

/**
 * Reads the user's card list and hands the snapshot to the repository's listener, which feeds the
 * subscriber.
 */
final class CardsLoadAction implements e_2.a_2 {
    private final FirebaseCardRepository owner;

    CardsLoadAction(FirebaseCardRepository owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object subscriber) {
        this.owner.firebaseHelper.usersCardsRef().b(new FirebaseCardRepository$2(this.owner, ((e.k) subscriber)));
    }

}
