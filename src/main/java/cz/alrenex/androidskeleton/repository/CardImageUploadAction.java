/*
 * Rx OnSubscribe that, on subscription, stores an upload's public id in the insuranceImage child
 * of a card's node. An ImageUploadListener holding the subscriber and the upload response reports
 * the result.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.Subscriber;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.response.ImageUploadResponse;


final class CardImageUploadAction implements Observable.OnSubscribe {
    private final FirebaseCardRepository owner;

    private final Card card;

    private final ImageUploadResponse uploadResponse;

    CardImageUploadAction(FirebaseCardRepository owner, Card card, ImageUploadResponse uploadResponse) {
        this.owner = owner;
        this.card = card;
        this.uploadResponse = uploadResponse;
    }

    @Override
    public final void call(Object subscriber) {
        // Only the insuranceImage child is written, so the card's other fields keep their stored
        // values; the card must already have an id to build the path.
        this.owner.firebaseHelper.cardRef(this.card.getId()).child("insuranceImage").setValue(this.uploadResponse.getPublicId(), new ImageUploadListener(((Subscriber) subscriber), this.uploadResponse));
    }

}
