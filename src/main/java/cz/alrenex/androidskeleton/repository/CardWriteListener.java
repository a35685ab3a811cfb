/*
 * Firebase write callback built with a subscriber and a Card. When the write finishes, it passes
 * both, with the DatabaseError that Firebase leaves null on success, to completeCardUpdate, which
 * decides the result.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Subscriber;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import cz.alrenex.androidskeleton.domain.model.Card;

final class CardWriteListener implements DatabaseReference.CompletionListener {
    private final Subscriber subscriber;
    /**
     * Captured at construction because onComplete receives only the error and the reference.
     */
    private final Card card;
    
    CardWriteListener(Subscriber subscriber, Card card) {
        this.subscriber = subscriber;
        this.card = card;
    }
    
    @Override
    public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
        FirebaseCardRepository.completeCardUpdate(this.subscriber, this.card, databaseError);
    }
}
