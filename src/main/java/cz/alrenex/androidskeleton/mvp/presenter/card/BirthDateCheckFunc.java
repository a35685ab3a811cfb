/*
 * Rx predicate that passes a card only when it has a birth date, by delegating to
 * CardPresenter.hasBirthDate.
 */
package cz.alrenex.androidskeleton.mvp.presenter.card;

import cz.alrenex.androidskeleton.domain.model.Card;

import rx.functions.Func1;

public final class BirthDateCheckFunc implements Func1<Card, Boolean> {
    private final CardPresenter presenter;

    public BirthDateCheckFunc(CardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Boolean call(Card card) {
        // A null card fails inside hasBirthDate with a NullPointerException.
        return CardPresenter.hasBirthDate(card);
    }
}
