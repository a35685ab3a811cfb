/*
 * Stateless shared Func2 used in CardPresenter3's zip step. It stores the rendered bitmap as the
 * card's placeholder, changing the card in place, and returns that same card downstream.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import android.graphics.Bitmap;

import cz.alrenex.androidskeleton.domain.model.Card;

import rx.functions.Func2;

final class ApplyPlaceholderFunc implements Func2<Card, Bitmap, Card> {

    private final static ApplyPlaceholderFunc INSTANCE = new ApplyPlaceholderFunc();

    private ApplyPlaceholderFunc() {
    }

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Card call(Card healthCard, Bitmap bitmap) {
        healthCard.setPlaceholder(bitmap);
        return healthCard;
    }
}
