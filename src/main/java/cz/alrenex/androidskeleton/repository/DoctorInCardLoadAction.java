/*
 * Rx OnSubscribe that, on subscription, reads the doctor node named by the link's getDoctor()
 * once. It passes the result to a DoctorVisitListener together with the owner, the link and the
 * subscriber.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.Subscriber;

import cz.alrenex.androidskeleton.domain.model.DoctorInCard;


final class DoctorInCardLoadAction implements Observable.OnSubscribe {
    private final FirebaseCardRepository owner;

    private final DoctorInCard doctorInCard;

    DoctorInCardLoadAction(FirebaseCardRepository owner, DoctorInCard doctorInCard) {
        this.owner = owner;
        this.doctorInCard = doctorInCard;
    }

    @Override
    public final void call(Object subscriber) {
        new StringBuilder("getContactForId: ").append(this.doctorInCard);
        // The lookup uses the doctor id stored inside the link, not the link's own key.
        this.owner.firebaseHelper.contactsRef(this.doctorInCard.getDoctor()).addListenerForSingleValueEvent(new DoctorVisitListener(this.owner, this.doctorInCard, ((Subscriber) subscriber)));
    }

}
