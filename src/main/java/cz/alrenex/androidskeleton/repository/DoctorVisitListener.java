package cz.alrenex.androidskeleton.repository;

import android.util.Log;

import com.google.firebase.database.m;

import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.domain.model.DoctorInCard;
import cz.alrenex.androidskeleton.domain.model.firebase.FirebaseDoctor;

final class DoctorVisitListener implements m {
    final FirebaseCardRepository repository;
    final DoctorInCard doctorInCard;
    final e.k subscriber;

    DoctorVisitListener(FirebaseCardRepository repository, DoctorInCard doctorInCard, e.k subscriber) {
        this.repository = repository;
        this.doctorInCard = doctorInCard;
        this.subscriber = subscriber;
    }

    @Override
    public final void a(com.google.firebase.database.a_2 dataSnapshot) {
        // If the mapped doctor is null, the listener logs and completes without emitting, so
        // downstream gets no item for this link.
        Doctor doctorV = dataSnapshot.a(FirebaseDoctor.class).toDoctorVisit(repository.cardMapper);
        if(doctorV == null){
            Log.e(FirebaseCardRepository.TAG2, "Doctor with id " + doctorInCard.getDoctor() + " cannot be found");
            subscriber.onCompleted();
            return;
        }
        // The id is taken from the snapshot key, not from the stored data.
        doctorV.setId(dataSnapshot.d());
        subscriber.onNext(doctorV);
        subscriber.onCompleted();
    }

    @Override
    public final void a(com.google.firebase.database.b_2 databaseError) {
        // The error is passed on as an exception and is then followed by completion.
        subscriber.onError(databaseError.b());
        subscriber.onCompleted();
    }
}
