package cz.alrenex.androidskeleton.repository;

import com.google.firebase.database.m;

import cz.alrenex.androidskeleton.domain.model.DoctorInCard;

import java.util.LinkedList;
import java.util.List;

final class DoctorInCardsListener implements m {
    final FirebaseCardRepository repository;
    final String cardId;
    final e.k subscriber;

    DoctorInCardsListener(FirebaseCardRepository repository, String cardId, e.k subscriber) {
        this.repository = repository;
        this.cardId = cardId;
        this.subscriber = subscriber;
    }

    @Override
    public final void a(com.google.firebase.database.a_2 dataSnapshot) {
        List<DoctorInCard> dic = new LinkedList<>();

        for (com.google.firebase.database.a_2 ds : dataSnapshot.e()) {
            // The key and cardId come from the snapshot position and the listener, not from the
            // stored value, and they override what was there.
            DoctorInCard di = ds.a(DoctorInCard.class);
            di.setKey(ds.d());
            di.setCardId(cardId);
            dic.add(di);
        }

        // The list is emitted once, even when it is empty.
        subscriber.onNext(dic);
        subscriber.onCompleted();
    }

    @Override
    public final void a(com.google.firebase.database.b_2 databaseError) {
        subscriber.onError(databaseError.b());
        subscriber.onCompleted();
    }
}
