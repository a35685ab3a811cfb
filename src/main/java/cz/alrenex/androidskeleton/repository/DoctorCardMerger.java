/*
 * Rx Func1 that takes a DoctorInCardsWrapper and loads its card with loadCard(..., false). It zips
 * the wrapper and the card into the result of withHoldingContact, using the doctor id captured at
 * construction.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.DoctorInCardsWrapper;


final class DoctorCardMerger implements Func1 {
    private final FirebaseCardRepository owner;

    private final String doctorId;

    DoctorCardMerger(FirebaseCardRepository owner, String doctorId) {
        this.owner = owner;
        this.doctorId = doctorId;
    }

    @Override
    public final Object call(Object value) {
		final String doctorIdLocal = doctorId;
		final DoctorInCardsWrapper doctorWrapper = (DoctorInCardsWrapper) value;
        // Observable.just emits once, so zip yields at most one result even if loadCard emits
        // more, and nothing at all if loadCard completes empty.
        return Observable.zip(Observable.just(doctorWrapper), this.owner.loadCard(doctorWrapper.getCardId(), false),
			(wrapper, card) -> FirebaseCardRepository.withHoldingContact(doctorIdLocal, wrapper, card));
    }

}
