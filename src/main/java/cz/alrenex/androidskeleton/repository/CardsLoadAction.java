/*
 * Rx OnSubscribe that, on subscription, reads the user's card list once and passes the result to a
 * CardKeysListener together with the owner and the subscriber.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.Subscriber;


final class CardsLoadAction implements Observable.OnSubscribe {
    private final FirebaseCardRepository owner;

    CardsLoadAction(FirebaseCardRepository owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object subscriber) {
        this.owner.firebaseHelper.usersCardsRef().addListenerForSingleValueEvent(new CardKeysListener(this.owner, ((Subscriber) subscriber)));
    }

}
