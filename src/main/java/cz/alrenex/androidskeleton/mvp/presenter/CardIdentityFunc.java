package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.model.Card;

import e.c.g;

/**
 * Stateless singleton that ignores its second argument and returns the card unchanged.
 */
public final class CardIdentityFunc implements g {

    private static final CardIdentityFunc INSTANCE = new CardIdentityFunc();

    private CardIdentityFunc() {
    }

    public static g getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object card, Object other) {
        return CardPresenter.keepCard((Card) card);
    }
}
