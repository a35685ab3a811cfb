package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.response.ImageUploadResponse;

import e.c.g;

/**
 * Stateless singleton that adapts CardPresenter.mergePhoto; the card is modified in place.
 */
public final class CardPhotoMergeFunc implements g {
    private static final CardPhotoMergeFunc INSTANCE = new CardPhotoMergeFunc();

    private CardPhotoMergeFunc() {
    }

    public static g getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object card, Object imageUploadResponse) {
        return CardPresenter.mergePhoto((Card) card, (ImageUploadResponse) imageUploadResponse);
    }
}
