package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.response.ImageUploadResponse;

import e.e_2;

/**
 * Stores an uploaded image's public id in the card's insuranceImage child.
 */
final class CardImageUploadAction implements e_2.a_2 {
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
        // The upload response is passed on so the subscriber gets it back once the write succeeds.
        this.owner.firebaseHelper.cardRef(this.card.getId()).a("insuranceImage").a(this.uploadResponse.getPublicId(), new ImageUploadListener(((e.k) subscriber), this.uploadResponse));
    }

}
