package cz.alrenex.androidskeleton.repository;

import com.google.firebase.database.m;

import java.util.LinkedList;
import java.util.List;

final class CardKeysListener implements m {
    final FirebaseCardRepository repository;
    final e.k subscriber;

    CardKeysListener(FirebaseCardRepository repository, e.k subscriber) {
        this.repository = repository;
        this.subscriber = subscriber;
    }

    @Override
    public final void a(com.google.firebase.database.a_2 dataSnapshot) {
        List<String> cards = new LinkedList<>();

        // Each child value is read as a String, so the list holds the child values, not the keys,
        // in snapshot order.
        for (com.google.firebase.database.a_2 ds : dataSnapshot.e()) {
            cards.add(ds.a(String.class));
        }

        // An empty snapshot still emits an empty list before it completes.
        subscriber.onNext(cards);
        subscriber.onCompleted();
    }

    @Override
    public final void a(com.google.firebase.database.b_2 databaseError) {
        subscriber.onError(databaseError.b());
        subscriber.onCompleted();
    }
}
