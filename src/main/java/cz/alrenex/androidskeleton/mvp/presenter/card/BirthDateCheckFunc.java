package cz.alrenex.androidskeleton.mvp.presenter.card;

import cz.alrenex.androidskeleton.domain.model.Card;

import e.c.f_2;

/**
 * Function adapter that reports whether a card has a birth date; the presenter is stored but not
 * used.
 */
public final class BirthDateCheckFunc implements f_2<Card, Boolean> {
    private final CardPresenter presenter;

    public BirthDateCheckFunc(CardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Boolean call(Card card) {
        return CardPresenter.hasBirthDate(card);
    }
}
