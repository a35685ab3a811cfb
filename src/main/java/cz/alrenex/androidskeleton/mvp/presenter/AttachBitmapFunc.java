package cz.alrenex.androidskeleton.mvp.presenter;

import android.graphics.Bitmap;

import cz.alrenex.androidskeleton.domain.model.Card;

import rx.functions.Func2;

/**
 * Func that sets given bitmap as the card's placeholder and returns the card.
 */
public final class AttachBitmapFunc implements Func2<Card, Bitmap, Card> {
    /**
     * Same behaviour as ApplyPlaceholderFunc: sets the bitmap on the card and returns that same
     * card.
     */
    private static final AttachBitmapFunc INSTANCE = new AttachBitmapFunc();

    /** Private constructor. We only need one copy of this stateless instance. */
    private AttachBitmapFunc() {
        // singleton
    }

    @SuppressWarnings("unchecked")
    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Card call(Card healthCard, Bitmap bitmap) {
        // A null bitmap is stored as given.
        healthCard.setPlaceholder(bitmap);
        return healthCard;
    }
}
