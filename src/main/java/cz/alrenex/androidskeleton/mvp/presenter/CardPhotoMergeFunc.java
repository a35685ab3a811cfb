/*
 * Stateless singleton Func2 taking a Card and an ImageUploadResponse. It returns the same Card
 * after CardPresenter.mergePhoto sets its photo to the response's public id, the same body that
 * applyPhoto runs.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.response.ImageUploadResponse;

import rx.functions.Func2;

public final class CardPhotoMergeFunc implements Func2 {
    private static final CardPhotoMergeFunc INSTANCE = new CardPhotoMergeFunc();

    private CardPhotoMergeFunc() {
    }

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object card, Object imageUploadResponse) {
        return CardPresenter.mergePhoto((Card) card, (ImageUploadResponse) imageUploadResponse);
    }
}
