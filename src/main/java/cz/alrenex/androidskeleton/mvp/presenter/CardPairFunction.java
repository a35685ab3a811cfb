/*
 * Two-argument Rx function that drops its second argument and returns
 * CardPresenter.passThroughCard(card); getInstance shares a single stateless instance.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.model.Card;

import rx.functions.Func2;

public final class CardPairFunction implements Func2<Card, Object, Object> {

    private CardPairFunction() {}

    private static final CardPairFunction INSTANCE = new CardPairFunction();

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Card card, Object value) {
        return CardPresenter.passThroughCard(card);
    }
}
