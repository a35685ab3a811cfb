/*
 * Rx OnSubscribe that, on subscription, reads the node that contactInCardRef gives for the id
 * once. It hands the result to a DoctorInCardsListener holding the owner, the id and the
 * subscriber.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.Subscriber;


final class CardDoctorsLoadAction implements Observable.OnSubscribe {
    private final FirebaseCardRepository owner;

    private final String id;

    CardDoctorsLoadAction(FirebaseCardRepository owner, String id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final void call(Object subscriber) {
        this.owner.firebaseHelper.contactInCardRef(this.id).addListenerForSingleValueEvent(new DoctorInCardsListener(this.owner, this.id, ((Subscriber) subscriber)));
    }

}
