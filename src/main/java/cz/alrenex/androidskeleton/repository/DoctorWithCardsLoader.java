package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.domain.model.DoctorInCardsWrapper;

import e.e_2;

/**
 * Maps a Doctor to a stream that pairs the doctor with the cards referencing it, resolved through
 * the owning repository.
 */
final class DoctorWithCardsLoader implements e.c.f_2 {
    private final FirebaseCardRepository owner;

    @Override
    public final Object call(Object value) {
        FirebaseCardRepository owner = this.owner;
        Doctor doctor = (Doctor) value;
		// Captured once so the lambda and the merger below filter and merge against the same
		// doctor id.
		final String id = doctor.getId();
        // Pairs the doctor with the list of cards that reference it
        return e_2.b(e_2.a(doctor), e_2.a(new CardIdsLoadAction(owner))
            .d(TreatmentListFlattener.getInstance())
			.d(new DoctorCardsCombiner(owner))
			.c(wrapper -> FirebaseCardRepository.access$2300(id, (DoctorInCardsWrapper) wrapper))
			.d(new DoctorCardMerger(owner, id))
			.a(e.d.a.ai.a_2.a), DoctorCardsZipper.getInstance());
    }

	/**
	 * Holds the repository whose card, contact and helper lookups the chain below depends on.
	 */
	DoctorWithCardsLoader(FirebaseCardRepository owner)
    {
        this.owner = owner;
    }
}
