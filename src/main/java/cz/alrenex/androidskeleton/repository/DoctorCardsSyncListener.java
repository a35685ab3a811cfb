package cz.alrenex.androidskeleton.repository;

import android.text.TextUtils;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.domain.model.DoctorInCard;
import cz.alrenex.androidskeleton.utils.ListUtils;

/**
 * After a doctor is written, this brings each card's holding-contact entry in line with that
 * doctor.
 */
final class DoctorCardsSyncListener implements DatabaseReference.CompletionListener {
    private final FirebaseCardRepository repository;
    private final e.k subscriber;
    private final Doctor doctor;
    
    DoctorCardsSyncListener(FirebaseCardRepository repo, e.k bus, Doctor nft) {
        repository = repo;
        subscriber = bus;
        doctor = nft;
    }
    
    @Override
    public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
        FirebaseCardRepository firebaseCardRepository = this.repository;
        e.k subscriber1 = this.subscriber;
        Doctor doctor1 = this.doctor;

        // On a failed doctor write no entries are touched and no doctor is emitted.
        if (databaseError != null) {
            subscriber1.onError(databaseError.toException());
        } else {
            if (!ListUtils.isEmpty(doctor1.getCards())) {
                com.google.firebase.database.DatabaseReference doctorsInCardReference = firebaseCardRepository.firebaseHelper.doctorsInCardReference();

                for (Card card1 : doctor1.getCards()) {
                    DoctorInCard doctorInCard1 = card1.getHoldingContact();

                    // Cards without a holding contact are skipped.
                    if (doctorInCard1 == null) {
                        continue;
                    }

                    if (!doctorInCard1.isDeleted()) {
                        com.google.firebase.database.DatabaseReference doctorReference1;
                        com.google.firebase.database.DatabaseReference doctorReference2 = doctorsInCardReference.a(card1.getId());

                        // An entry with no key gets a new push key. An entry that has a key
                        // overwrites its existing node.
                        if (TextUtils.isEmpty(doctorInCard1.getKey())) {
                            doctorReference1 = doctorReference2.a();
                        } else {
                            doctorReference1 = doctorReference2.a(doctorInCard1.getKey());
                        }
                        // The entry is rebuilt from the written doctor's key. These writes are not
                        // awaited, so the doctor is emitted before they finish.
                        doctorReference1.a(new DoctorInCard(databaseReference.b()));
                        continue;
                    }

                    // A deleted entry is removed only when it has a key. An unsaved deleted entry
                    // needs no removal.
                    if (!TextUtils.isEmpty(doctorInCard1.getKey()) && doctorInCard1.isDeleted()) {
                        doctorsInCardReference.a(card1.getId()).a(doctorInCard1.getKey()).a((Object) null);
                    }
                }
            }
            subscriber1.onNext(doctor1);
        }
        subscriber1.onCompleted();
    }
}
