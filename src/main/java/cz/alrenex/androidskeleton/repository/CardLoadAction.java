package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.Subscriber;


/**
 * Reads one card node and hands the snapshot to the repository's listener for the subscriber.
 */
final class CardLoadAction implements Observable.OnSubscribe {
    private final FirebaseCardRepository owner;

    private final String cardId;

    CardLoadAction(FirebaseCardRepository owner, String cardId) {
        this.owner = owner;
        this.cardId = cardId;
    }

    @Override
    public final void call(Object subscriber) {
        this.owner.firebaseHelper.cardRef(this.cardId).addListenerForSingleValueEvent(new FirebaseCardRepository$1(this.owner, ((Subscriber) subscriber)));
    }

}
