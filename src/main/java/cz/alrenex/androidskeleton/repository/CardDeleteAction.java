package cz.alrenex.androidskeleton.repository;

import e.e_2;

/**
 * Deletes the contact-in-card node for the given id by setting its value to null.
 */
final class CardDeleteAction implements e_2.a_2 {
    private final FirebaseCardRepository owner;

    private final String id;

    CardDeleteAction(FirebaseCardRepository owner, String id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final void call(Object subscriber) {
        // The listener only forwards completion or errors to the subscriber; no value is emitted.
        this.owner.firebaseHelper.contactInCardRef(this.id).a((Object) null, (com.google.firebase.database.d_2.a_2) new DatabaseCancelListener(((e.k) subscriber)));
    }

}
