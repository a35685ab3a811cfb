package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.DoctorInCard;

import e.e_2;

/**
 * Deletes a single doctor-in-card entry found by card id and key, by writing null to it.
 */
final class DoctorInCardDeleteAction implements e_2.a_2 {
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
        // The path is card id first, then entry key; if the order is swapped, a different node is
        // targeted.
        owner.firebaseHelper.contactsInCardsRef().a(cardId).a(key).a((Object) null, (com.google.firebase.database.d_2.a_2) new DoctorInCardListener(((e.k) subscriber), doctorInCard));
    }

}
