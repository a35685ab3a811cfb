/*
 * Stateless singleton Func2 taking a Card and an ImageUploadResponse. It returns the same Card
 * instance after CardPresenter.applyPhoto copies the response's public id into the card's photo,
 * changing the card in place.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.response.ImageUploadResponse;

import rx.functions.Func2;

public final class CardPhotoFunc implements Func2 {
    private static final CardPhotoFunc INSTANCE = new CardPhotoFunc();

    private CardPhotoFunc() {
    }

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object card, Object imageUploadResponse) {
        return CardPresenter.applyPhoto((Card) card, (ImageUploadResponse) imageUploadResponse);
    }
}
