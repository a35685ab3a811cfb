/*
 * Firebase write callback built with a subscriber and an ImageUploadResponse. When the write
 * finishes, it passes both, with the DatabaseError that Firebase leaves null on success, to
 * completeImageUpload, which decides what the subscriber receives.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Subscriber;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import cz.alrenex.androidskeleton.domain.response.ImageUploadResponse;

final class ImageUploadListener implements DatabaseReference.CompletionListener {
    private final Subscriber subscriber;
    /**
     * Captured at construction because onComplete receives only the error and the reference.
     */
    private final ImageUploadResponse imageUploadResponse;
    
    ImageUploadListener(Subscriber subscriber, ImageUploadResponse imageUploadResponse) {
        this.subscriber = subscriber;
        this.imageUploadResponse = imageUploadResponse;
    }
    
    @Override
    public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
        FirebaseCardRepository.completeImageUpload(this.subscriber, this.imageUploadResponse, databaseError);
    }
}
