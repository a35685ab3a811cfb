/*
 * Rx Func1 that takes a card id, requests getDoctorInCards for it, and zips the id with that
 * result through a CardListCombiner built with the same id.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;


final class DoctorCardsCombiner implements Func1 {
    private final FirebaseCardRepository owner;

    DoctorCardsCombiner(FirebaseCardRepository owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object value) {
		final String id = (String) value;
        return Observable.zip(Observable.just(id), this.owner.getDoctorInCards(id),
            new CardListCombiner(id));
    }
}
