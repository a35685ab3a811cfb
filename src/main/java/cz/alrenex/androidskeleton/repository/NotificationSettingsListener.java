/*
 * Firebase write callback built with a subscriber and NotificationSettings. When the write
 * finishes, it passes both, with the DatabaseError that Firebase leaves null on success, to
 * completeSettingsUpdate, which decides what the subscriber receives.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Subscriber;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import cz.alrenex.androidskeleton.domain.model.NotificationSettings;

final class NotificationSettingsListener implements DatabaseReference.CompletionListener {

    private final Subscriber subscriber;
    /**
     * Captured at construction because onComplete receives only the error and the reference.
     */
    private final NotificationSettings notificationSettings;

    NotificationSettingsListener(Subscriber subscriber, NotificationSettings notificationSettings) {
        this.subscriber = subscriber;
        this.notificationSettings = notificationSettings;
    }

    @Override
    public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
        FirebaseCardRepository.completeSettingsUpdate(this.subscriber, this.notificationSettings, databaseError);
    }
}
