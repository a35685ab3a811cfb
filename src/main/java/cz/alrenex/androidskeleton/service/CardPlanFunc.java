package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Card;

import e.c.f_2;

/**
 * Plans each card through NotificationPlannerService.
 */
final class CardPlanFunc implements f_2 {

    private static final CardPlanFunc instance = new CardPlanFunc();

    private CardPlanFunc() {}

    public static f_2 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object card) {
        return NotificationPlannerService.planCard((Card) card);
    }
}
