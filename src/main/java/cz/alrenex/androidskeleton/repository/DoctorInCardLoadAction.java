package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.DoctorInCard;

import e.e_2;

/**
 * Loads the contact that a doctor-in-card entry points to and passes both to the listener.
 */
final class DoctorInCardLoadAction implements e_2.a_2 {
    private final FirebaseCardRepository owner;

    private final DoctorInCard doctorInCard;

    DoctorInCardLoadAction(FirebaseCardRepository owner, DoctorInCard doctorInCard) {
        this.owner = owner;
        this.doctorInCard = doctorInCard;
    }

    @Override
    public final void call(Object subscriber) {
        // This builder's result is never used, so the line has no effect.
        new StringBuilder("getContactForId: ").append(this.doctorInCard);
        this.owner.firebaseHelper.contactsRef(this.doctorInCard.getDoctor()).b(new FirebaseCardRepository$4(this.owner, this.doctorInCard, ((e.k) subscriber)));
    }

}
