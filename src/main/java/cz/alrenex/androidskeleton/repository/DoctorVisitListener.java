/*
 * Converts one snapshot into a Doctor through the repository's cardMapper, gives it the snapshot
 * key as id and emits it; when nothing can be mapped it logs the doctor id from the DoctorInCard
 * and completes without an item.
 */
package cz.alrenex.androidskeleton.repository;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import rx.Subscriber;

import android.util.Log;


import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.domain.model.DoctorInCard;
import cz.alrenex.androidskeleton.domain.model.firebase.FirebaseDoctor;

final class DoctorVisitListener implements ValueEventListener {
    final FirebaseCardRepository repository;
    final DoctorInCard doctorInCard;
    final Subscriber subscriber;

    DoctorVisitListener(FirebaseCardRepository repository, DoctorInCard doctorInCard, Subscriber subscriber) {
        this.repository = repository;
        this.doctorInCard = doctorInCard;
        this.subscriber = subscriber;
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        FirebaseDoctor firebaseDoctor = dataSnapshot.getValue(FirebaseDoctor.class);
        Doctor doctorV = firebaseDoctor == null ? null : firebaseDoctor.toDoctorVisit(repository.cardMapper);
        if(doctorV == null){
            Log.e(FirebaseCardRepository.TAG, "Doctor with id " + doctorInCard.getDoctor() + " cannot be found");
            // Completing without onNext gives subscribers an empty sequence rather than an error,
            // for example when doctor d7 has no node.
            subscriber.onCompleted();
            return;
        }
        doctorV.setId(dataSnapshot.getKey());
        subscriber.onNext(doctorV);
        subscriber.onCompleted();
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        subscriber.onError(databaseError.toException());
        subscriber.onCompleted();
    }
}
