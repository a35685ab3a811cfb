package cz.alrenex.androidskeleton.repository;

import e.e_2;

/**
 * Reads the contact-in-card node for the given id and passes the snapshot, along with the id, to
 * the repository's listener.
 */
final class CardDoctorsLoadAction implements e_2.a_2 {
    private final FirebaseCardRepository owner;

    private final String id;

    CardDoctorsLoadAction(FirebaseCardRepository owner, String id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final void call(Object subscriber) {
        this.owner.firebaseHelper.contactInCardRef(this.id).b(new FirebaseCardRepository$3(this.owner, this.id, ((e.k) subscriber)));
    }

}
