package cz.alrenex.androidskeleton.repository;

import com.google.firebase.database.m;

import java.util.LinkedList;
import java.util.List;

final class DoctorKeysListener implements m {
    final FirebaseCardRepository repository;
    final e.k subscriber;

    DoctorKeysListener(FirebaseCardRepository repository, e.k subscriber) {
        this.repository = repository;
        this.subscriber = subscriber;
    }

    @Override
    public final void a(com.google.firebase.database.a_2 dataSnapshot) {
        List<String> doctorKeys = new LinkedList<>();

        for (com.google.firebase.database.a_2 ds : dataSnapshot.e()) {
            // Unlike CardKeysListener, this one collects child keys, not the child values.
            doctorKeys.add(ds.d());
        }
        // With no children, an empty list is emitted before completion.
        subscriber.onNext(doctorKeys);
        subscriber.onCompleted();
    }

    @Override
    public final void a(com.google.firebase.database.b_2 databaseError) {
        subscriber.onError(databaseError.b());
        subscriber.onCompleted();
    }
}
