/*
 * Rx OnSubscribe that, on subscription, removes one doctor-in-card link stored below
 * contactsInCardsRef under the link's card id and key. When the link has no key, it finishes at
 * once through completeWithKey instead of touching the database.
 */
package cz.alrenex.androidskeleton.repository;

import com.google.firebase.database.DatabaseReference;
import rx.Observable;
import rx.Subscriber;

import cz.alrenex.androidskeleton.domain.model.DoctorInCard;


final class DoctorInCardDeleteAction implements Observable.OnSubscribe {
    private final FirebaseCardRepository owner;

    private final DoctorInCard doctorInCard;

    DoctorInCardDeleteAction(FirebaseCardRepository owner, DoctorInCard doctorInCard) {
        this.owner = owner;
        this.doctorInCard = doctorInCard;
    }

    @Override
    public final void call(Object subscriber) {
        FirebaseCardRepository owner = this.owner;
        DoctorInCard doctorInCard = this.doctorInCard;
        String cardId = doctorInCard.getCardId();
        String key = doctorInCard.getKey();
        // A link saved on the device but never synced down has no key and no node to remove.
        if (android.text.TextUtils.isEmpty(key)) {
            // TextUtils.isEmpty treats null and "" alike, so both skip the database; the
            // subscriber is still finished through completeWithKey with null as the third
            // argument.
            FirebaseCardRepository.completeWithKey((Subscriber) subscriber, doctorInCard, null);
            return;
        }
        // Writing null removes only this link node; the card and doctor nodes are left as they
        // are.
        owner.firebaseHelper.contactsInCardsRef().child(cardId).child(key).setValue((Object) null, (DatabaseReference.CompletionListener) new DoctorInCardListener(((Subscriber) subscriber), doctorInCard));
    }

}
