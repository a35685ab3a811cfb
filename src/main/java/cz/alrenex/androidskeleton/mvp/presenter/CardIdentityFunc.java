/*
 * Stateless singleton Func2 that returns its first argument, cast to Card, through
 * CardPresenter.keepCard; the second argument never affects the result.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.model.Card;

import rx.functions.Func2;

public final class CardIdentityFunc implements Func2 {

    private static final CardIdentityFunc INSTANCE = new CardIdentityFunc();

    private CardIdentityFunc() {
    }

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object card, Object other) {
        return CardPresenter.keepCard((Card) card);
    }
}
