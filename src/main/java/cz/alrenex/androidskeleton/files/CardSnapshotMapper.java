package cz.alrenex.androidskeleton.files;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.domain.model.firebase.FirebaseCard;
import cz.alrenex.androidskeleton.domain.model.firebase.FirebaseTreatment;
import cz.alrenex.androidskeleton.utils.DosageCalculator;
import cz.alrenex.androidskeleton.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps one card snapshot to a Card with its treatments, visits and records attached; returns null
 * when the snapshot holds no data.
 */
final class CardSnapshotMapper implements e.c.f_2 {
    private final CardRepository dataSource;

    CardSnapshotMapper(CardRepository CardRepository) {
        this.dataSource = CardRepository;
    }

    @Override
    public final Object call(Object obj) {
        Card card = null;
        CardRepository CardRepository = this.dataSource;
        com.google.firebase.database.a_2 dataSnapshot = (com.google.firebase.database.a_2)obj;
        // Without this check an absent card node would be deserialized; callers get null instead.
        if (dataSnapshot.a()) {
            card = dataSnapshot.a(FirebaseCard.class).toCard(CardRepository.converter);
            // The card id is the snapshot key, not a stored field, so it is set after
            // deserialization.
            card.setId(dataSnapshot.d());
            String id = card.getId();
            com.google.firebase.database.a_2 dataSnapshot2 = dataSnapshot.a("treatments");
            List<Treatment> treatments;
            // A missing or empty "treatments" child leaves the card's treatments null, not an
            // empty list.
            if (dataSnapshot2.a() && dataSnapshot2.c() != 0) {
                treatments = new ArrayList<>();
                for(com.google.firebase.database.a_2 dataSnapshot3 : dataSnapshot2.e()) {
                    // The built string is never used or logged.
                    new StringBuilder("parseTreatments: ").append(dataSnapshot3.d()).append(" / ").append(id);
                    Treatment treatment = dataSnapshot3.a(FirebaseTreatment.class).toTreatment(CardRepository.converter);
                    treatment.setId(dataSnapshot3.d());
                    // Each treatment is linked back to its card id and keeps its own snapshot key
                    // as id.
                    treatment.setCard(id);
                    // Notifications are derived from the treatment, so they are built after the id
                    // and card are set.
                    treatment.setNotifications(DosageCalculator.createNotifications(treatment));
                    if (!ListUtils.isEmpty(treatment.getDosages())) {
                        for (Dosage dosage : treatment.getDosages()) {
                            // Dosages carry the parent treatment id, which exists only after the
                            // earlier id assignment.
                            dosage.setTreatment(treatment.getId());
                        }
                    }
                    treatments.add(treatment);
                }
            } else {
                treatments = null;
            }
            card.setTreatments(treatments);
            // Visits and records are read from sibling children of the same card snapshot and
            // keyed by the card id.
            card.setVisits(CardRepository.toDoctorVisits(card.getId(), dataSnapshot.a("visits")));
            card.setRecords(CardRepository.toRecords(card.getId(), dataSnapshot.a("records")));
        }
        return card;
    }
}
