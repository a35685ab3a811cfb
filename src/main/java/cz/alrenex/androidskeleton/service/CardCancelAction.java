package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Card;

import e.c.b_2;

/**
 * Cancels the card that arrives.
 */
final class CardCancelAction implements b_2<Card> {

    private static final CardCancelAction instance = new CardCancelAction();

    private CardCancelAction() {}

    public static b_2 getInstance() {
        return instance;
    }

    @Override
    public void call(Card card) {
        NotificationPlannerService.cancelCard(card);
    }
}
