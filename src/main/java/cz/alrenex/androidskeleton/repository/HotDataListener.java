/*
 * Firebase write callback for the updatedAt stamp. It hands the subscriber from HotDataUpdate, the
 * key and the DatabaseError, null on success, to completeWithCardId.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Subscriber;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

final class HotDataListener implements DatabaseReference.CompletionListener {
    private final Subscriber subscriber;
    /**
     * Kept because onComplete gets no key of its own.
     */
    private final String dataKey;

    HotDataListener(Subscriber sub, String key) {
        subscriber = sub;
        dataKey = key;
    }

    @Override
    public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
        FirebaseCardRepository.completeWithCardId(this.subscriber, this.dataKey, databaseError);
    }
}
