/*
 * Deserializes each child of a snapshot into a DoctorInCard, stamps it with the child's key and
 * the card id given at construction, and emits the whole list once before completing.
 */
package cz.alrenex.androidskeleton.repository;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import rx.Subscriber;


import cz.alrenex.androidskeleton.domain.model.DoctorInCard;

import java.util.LinkedList;
import java.util.List;

final class DoctorInCardsListener implements ValueEventListener {
    final FirebaseCardRepository repository;
    final String cardId;
    final Subscriber subscriber;

    DoctorInCardsListener(FirebaseCardRepository repository, String cardId, Subscriber subscriber) {
        this.repository = repository;
        this.cardId = cardId;
        this.subscriber = subscriber;
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        List<DoctorInCard> dic = new LinkedList<>();

        for (DataSnapshot ds : dataSnapshot.getChildren()) {
            DoctorInCard di = ds.getValue(DoctorInCard.class);
            // Key and card id are set after getValue, so they replace whatever the deserializer
            // filled in; a child with key k1 read for card c9 ends up with key k1 and cardId c9.
            di.setKey(ds.getKey());
            di.setCardId(cardId);
            dic.add(di);
        }

        subscriber.onNext(dic);
        subscriber.onCompleted();
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        subscriber.onError(databaseError.toException());
        subscriber.onCompleted();
    }
}
