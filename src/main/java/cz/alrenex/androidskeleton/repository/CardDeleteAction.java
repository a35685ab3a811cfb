/*
 * Rx OnSubscribe that, each time the observable is subscribed, writes null to the node that
 * contactInCardRef gives for one id, which in the Firebase Realtime Database removes that node and
 * everything under it.
 */
package cz.alrenex.androidskeleton.repository;

import com.google.firebase.database.DatabaseReference;
import rx.Observable;
import rx.Subscriber;


final class CardDeleteAction implements Observable.OnSubscribe {
    private final FirebaseCardRepository owner;

    private final String id;

    CardDeleteAction(FirebaseCardRepository owner, String id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final void call(Object subscriber) {
        this.owner.firebaseHelper.contactInCardRef(this.id).setValue((Object) null, (DatabaseReference.CompletionListener) new DatabaseCancelListener(((Subscriber) subscriber)));
    }

}
