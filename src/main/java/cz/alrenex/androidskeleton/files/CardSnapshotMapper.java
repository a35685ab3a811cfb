/*
 * Turns a Firebase snapshot of one card node into a Card, or returns null when the node does not
 * exist. The node is read as a FirebaseCard and converted with the repository's converter. Nested
 * treatments are parsed here. The visits and records children go to CardRepository helpers
 * together with the card id. Snapshot keys become the ids that link each child back to its card.
 */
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

final class CardSnapshotMapper implements rx.functions.Func1 {
    private final CardRepository dataSource;

    CardSnapshotMapper(CardRepository CardRepository) {
        this.dataSource = CardRepository;
    }

    @Override
    public final Object call(Object obj) {
        Card card = null;
        CardRepository CardRepository = this.dataSource;
        com.google.firebase.database.DataSnapshot dataSnapshot = (com.google.firebase.database.DataSnapshot)obj;
        if (dataSnapshot.exists()) {
            card = dataSnapshot.getValue(FirebaseCard.class).toCard(CardRepository.converter);
            // The id comes from the node key, not from the stored fields, and is read back so
            // every child can point at it.
            card.setId(dataSnapshot.getKey());
            String id = card.getId();
            com.google.firebase.database.DataSnapshot dataSnapshot2 = dataSnapshot.child("treatments");
            List<Treatment> treatments;
            // A missing or empty treatments child leaves the card's treatment list null, not an
            // empty list.
            if (dataSnapshot2.exists() && dataSnapshot2.getChildrenCount() != 0) {
                treatments = new ArrayList<>();
                for(com.google.firebase.database.DataSnapshot dataSnapshot3 : dataSnapshot2.getChildren()) {
                    new StringBuilder("parseTreatments: ").append(dataSnapshot3.getKey()).append(" / ").append(id);
                    Treatment treatment = dataSnapshot3.getValue(FirebaseTreatment.class).toTreatment(CardRepository.converter);
                    treatment.setId(dataSnapshot3.getKey());
                    treatment.setCard(id);
                    // Notifications are built only after the treatment already carries its node
                    // key as id and its card id.
                    treatment.setNotifications(DosageCalculator.createNotifications(treatment));
                    if (!ListUtils.isEmpty(treatment.getDosages())) {
                        for (Dosage dosage : treatment.getDosages()) {
                            // Each dosage gets the parent treatment's node key as its
                            // back-reference.
                            dosage.setTreatment(treatment.getId());
                        }
                    }
                    treatments.add(treatment);
                }
            } else {
                treatments = null;
            }
            card.setTreatments(treatments);
            card.setVisits(CardRepository.toDoctorVisits(card.getId(), dataSnapshot.child("visits")));
            card.setRecords(CardRepository.toRecords(card.getId(), dataSnapshot.child("records")));
        }
        return card;
    }
}
