/*
 * Stateless Func2, kept as one shared instance, that combines a Card and a Bitmap by storing the
 * bitmap as the card's placeholder through FamilyCardPresenter.withPlaceholder.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import android.graphics.Bitmap;

import cz.alrenex.androidskeleton.domain.model.Card;

public final class CardBitmapFunc implements rx.functions.Func2 {
    private static final CardBitmapFunc INSTANCE = new CardBitmapFunc();

    private CardBitmapFunc() {
    }

    public static rx.functions.Func2 instance() {
        return INSTANCE;
    }

    @Override
    public final java.lang.Object call(Object card, Object bitmap) {
        // The same Card object is changed in place and returned, not a copy.
        return FamilyCardPresenter.withPlaceholder((Card) card, (Bitmap) bitmap);
    }
}
