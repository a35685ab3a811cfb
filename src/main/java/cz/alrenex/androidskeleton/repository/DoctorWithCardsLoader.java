/*
 * Rx Func1 that pairs a Doctor with the cards that link to it. It reads the user's card ids,
 * flattens them, builds a DoctorInCardsWrapper per card id, keeps those that containsDoctor
 * accepts for the doctor's id, and loads each kept card. The toList operator then emits one list
 * once the chain completes, or an empty list when nothing matches, so zip with
 * DoctorCardsCombiner2 yields a single result per doctor.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;
import rx.internal.operators.OperatorToObservableList;

import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.domain.model.DoctorInCardsWrapper;


final class DoctorWithCardsLoader implements Func1 {
    private final FirebaseCardRepository owner;

    @Override
    public final Object call(Object value) {
        FirebaseCardRepository owner = this.owner;
        Doctor doctor = (Doctor) value;
		final String id = doctor.getId();
        // Pairs the doctor with the list of cards that reference it
        return Observable.zip(Observable.just(doctor), Observable.create(new CardsLoadAction(owner))
            .flatMap(TreatmentListFlattener.getInstance())
			.flatMap(new DoctorCardsCombiner(owner))
			.filter(wrapper -> FirebaseCardRepository.containsDoctor(id, (DoctorInCardsWrapper) wrapper))
			.flatMap(new DoctorCardMerger(owner, id))
			.lift(OperatorToObservableList.instance()), DoctorCardsCombiner2.getInstance());
    }

	DoctorWithCardsLoader(FirebaseCardRepository owner)
    {
        this.owner = owner;
    }
}
