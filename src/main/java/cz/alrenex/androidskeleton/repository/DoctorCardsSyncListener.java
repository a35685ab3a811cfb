/*
 * Completion callback for a doctor write. On success it mirrors each card's holding contact under
 * that card's node in doctorsInCardReference and then emits the doctor. A contact that is not
 * deleted is written as a DoctorInCard carrying the written node's key, at its own key or at a
 * fresh push key. A deleted contact with a key is removed by writing null. The mirror writes take
 * no completion listener, so the doctor is emitted without waiting for them.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Subscriber;

import android.text.TextUtils;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.domain.model.DoctorInCard;
import cz.alrenex.androidskeleton.utils.ListUtils;

final class DoctorCardsSyncListener implements DatabaseReference.CompletionListener {
    private final FirebaseCardRepository repository;
    private final Subscriber subscriber;
    private final Doctor doctor;
    
    DoctorCardsSyncListener(FirebaseCardRepository repo, Subscriber bus, Doctor nft) {
        repository = repo;
        subscriber = bus;
        doctor = nft;
    }
    
    @Override
    public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
        FirebaseCardRepository firebaseCardRepository = this.repository;
        Subscriber subscriber1 = this.subscriber;
        Doctor doctor1 = this.doctor;

        // A failed doctor write skips both the mirroring and the onNext.
        if (databaseError != null) {
            subscriber1.onError(databaseError.toException());
        } else {
            // A card list that ListUtils reports as empty mirrors nothing, but the doctor is still
            // emitted.
            if (!ListUtils.isEmpty(doctor1.getCards())) {
                com.google.firebase.database.DatabaseReference doctorsInCardReference = firebaseCardRepository.firebaseHelper.doctorsInCardReference();

                for (Card card1 : doctor1.getCards()) {
                    DoctorInCard doctorInCard1 = card1.getHoldingContact();

                    // A card without a holding contact leaves its mirror entries untouched.
                    if (doctorInCard1 == null) {
                        continue;
                    }

                    if (!doctorInCard1.isDeleted()) {
                        com.google.firebase.database.DatabaseReference doctorReference1;
                        com.google.firebase.database.DatabaseReference doctorReference2 = doctorsInCardReference.child(card1.getId());

                        // TextUtils.isEmpty treats null as empty, so a contact with no key gets a
                        // new pushed node while a keyed contact overwrites its existing node.
                        if (TextUtils.isEmpty(doctorInCard1.getKey())) {
                            doctorReference1 = doctorReference2.push();
                        } else {
                            doctorReference1 = doctorReference2.child(doctorInCard1.getKey());
                        }
                        // databaseReference is the node whose write just completed, so its key
                        // links each mirror entry back to the saved doctor.
                        doctorReference1.setValue(new DoctorInCard(databaseReference.getKey()));
                        continue;
                    }

                    // Only deleted contacts reach here. One without a key never had a node, so
                    // there is nothing to remove.
                    if (!TextUtils.isEmpty(doctorInCard1.getKey()) && doctorInCard1.isDeleted()) {
                        doctorsInCardReference.child(card1.getId()).child(doctorInCard1.getKey()).setValue((Object) null);
                    }
                }
            }
            subscriber1.onNext(doctor1);
        }
        subscriber1.onCompleted();
    }
}
