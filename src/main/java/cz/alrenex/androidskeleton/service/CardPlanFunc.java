/*
 * Singleton function that casts its input to Card and returns
 * NotificationPlannerService.hasBirthDate for it. An input that is not a Card fails with
 * ClassCastException.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Card;

import rx.functions.Func1;

final class CardPlanFunc implements Func1 {

    private static final CardPlanFunc instance = new CardPlanFunc();

    private CardPlanFunc() {}

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object card) {
        return NotificationPlannerService.hasBirthDate((Card) card);
    }
}
