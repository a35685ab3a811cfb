package cz.alrenex.androidskeleton.repository;

import e.e_2;

/**
 * Pairs each card id with the doctor-in-cards data loaded for that id.
 */
final class DoctorCardsCombiner implements e.c.f_2 {
    private final FirebaseCardRepository owner;

    DoctorCardsCombiner(FirebaseCardRepository owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object value) {
		final String id = (String) value;
        return e_2.b(e_2.a(id), this.owner.getDoctorInCards(id),
            new CardListCombiner(id));
    }
}
