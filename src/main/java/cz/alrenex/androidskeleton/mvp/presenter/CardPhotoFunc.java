package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.response.ImageUploadResponse;

import e.c.g;

/**
 * Stateless singleton that adapts CardPresenter.applyPhoto to the two-argument function type.
 */
public final class CardPhotoFunc implements g {
    private static final CardPhotoFunc INSTANCE = new CardPhotoFunc();

    private CardPhotoFunc() {
    }

    public static g getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object card, Object imageUploadResponse) {
        // Both casts throw ClassCastException if the arguments have the wrong types.
        return CardPresenter.applyPhoto((Card) card, (ImageUploadResponse) imageUploadResponse);
    }
}
