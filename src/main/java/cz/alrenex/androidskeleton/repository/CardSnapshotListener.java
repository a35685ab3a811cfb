package cz.alrenex.androidskeleton.repository;

import com.google.firebase.database.m;

final class CardSnapshotListener implements m {
    final FirebaseCardRepository repository;
    final e.k subscriber;

    CardSnapshotListener(FirebaseCardRepository repository, e.k subscriber) {
        this.repository = repository;
        this.subscriber = subscriber;
    }

    @Override
    public final void a(com.google.firebase.database.a_2 dataSnapshot) {
        // Emits one snapshot and then completes, so each subscription gets a single read.
        subscriber.onNext(dataSnapshot);
        subscriber.onCompleted();
    }

    @Override
    public final void a(com.google.firebase.database.b_2 databaseError) {
        // Errors call onCompleted after onError as well.
        subscriber.onError(databaseError.b());
        subscriber.onCompleted();
    }
}
