package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Treatment;

import e.e_2;

import java.util.Date;

/**
 * Flags a treatment as deleted and then removes its node by writing null.
 */
final class TreatmentDeleteAction implements e_2.a_2 {
    private final FirebaseCardRepository owner;

    private final Treatment treatment;

    TreatmentDeleteAction(FirebaseCardRepository owner, Treatment treatment) {
        this.owner = owner;
        this.treatment = treatment;
    }

    @Override
    public final void call(Object subscriber) {
        Treatment treatment = this.treatment;
        // These flags change only the in-memory object that goes to the listener, because the
        // database write itself is null.
        treatment.setDeleted(true);
        treatment.setUpdatedAt(new Date());
        this.owner.firebaseHelper.treatmentsRef(treatment.getCard(), treatment.getId()).a((Object) null, (com.google.firebase.database.d_2.a_2) new TreatmentWriteListener(((e.k) subscriber), treatment));
    }
}
