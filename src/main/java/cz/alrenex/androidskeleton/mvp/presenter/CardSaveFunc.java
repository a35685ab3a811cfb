/*
 * Func1 that maps a Card to repository.addHealthCard(card) through the presenter's injected field,
 * so the presenter's onCreate must have run first.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.model.Card;

import rx.functions.Func1;

public final class CardSaveFunc implements Func1 {

    private final CardPresenter presenter;

    public CardSaveFunc(CardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object card) {
        CardPresenter target = this.presenter;
        Card healthCard  = (Card) card;
        return target.repository.addHealthCard(healthCard);
    }
}
