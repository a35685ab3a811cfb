/*
 * Rx mapping function that turns each Card into whatever the static BmiPresenter.calculateBmi
 * returns for it.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.model.Card;

import rx.functions.Func1;

public final class CardTransformer implements Func1<Card, Object> {
    private final BmiPresenter presenter;

    public CardTransformer(BmiPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Card card) {
        return BmiPresenter.calculateBmi(card);
    }
}
