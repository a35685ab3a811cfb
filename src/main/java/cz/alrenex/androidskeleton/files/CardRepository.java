/*
 * Turns a card snapshot into domain objects. loadCard wraps the snapshot in an Observable and maps
 * it with CardSnapshotMapper, which receives this repository and so can reach the package-level
 * helpers below. Each child is read as its Firebase model class and converted with the shared
 * CardDateConverter, so its date strings must follow that converter's formats.
 */
package cz.alrenex.androidskeleton.files;

import com.google.firebase.database.DataSnapshot;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.DoctorVisit;
import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.domain.model.firebase.FirebaseDoctorVisit;
import cz.alrenex.androidskeleton.domain.model.firebase.FirebaseRecord;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Reads cards out of Firebase snapshots: the card node with its treatments (CardSnapshotMapper),
 * visits and records. Like the treatments, a missing or empty child gives a null list; each item
 * takes its snapshot key as id and is linked to the card id.
 */
public class CardRepository {
    public static final String TAG = CardRepository.class.getName();

    final CardDateConverter converter;

    public CardRepository(CardDateConverter converter) {
        this.converter = converter;
    }

    /**
     * Emits the card of the snapshot, or null when the snapshot holds no card.
     */
    public Observable<Card> loadCard(DataSnapshot dataSnapshot) {
        // Observable.just captures the snapshot now. The mapping runs at subscription, once for
        // each subscriber.
        return Observable.just(dataSnapshot).map(new CardSnapshotMapper(this));
    }

    List<DoctorVisit> toDoctorVisits(String cardId, DataSnapshot visitsSnapshot) {
        if (!visitsSnapshot.exists() || visitsSnapshot.getChildrenCount() == 0) {
            return null;
        }
        List<DoctorVisit> visits = new ArrayList<>();
        for (DataSnapshot visitSnapshot : visitsSnapshot.getChildren()) {
            // The id and card id are set after conversion, from the snapshot key and the argument.
            // Whatever the stored object holds for them is replaced.
            DoctorVisit visit = visitSnapshot.getValue(FirebaseDoctorVisit.class).toDoctorVisit(converter);
            visit.setId(visitSnapshot.getKey());
            visit.setCardId(cardId);
            visits.add(visit);
        }
        return visits;
    }

    List<Record> toRecords(String cardId, DataSnapshot recordsSnapshot) {
        if (!recordsSnapshot.exists() || recordsSnapshot.getChildrenCount() == 0) {
            return null;
        }
        List<Record> records = new ArrayList<>();
        for (DataSnapshot recordSnapshot : recordsSnapshot.getChildren()) {
            // As with visits, the key and the card id replace what the stored record holds, and
            // items keep the snapshot's child order.
            Record record = recordSnapshot.getValue(FirebaseRecord.class).toRecord(converter);
            record.setId(recordSnapshot.getKey());
            record.setCard(cardId);
            records.add(record);
        }
        return records;
    }
}
