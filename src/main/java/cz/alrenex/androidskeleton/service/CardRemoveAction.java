package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Card;

import e.c.b_2;

/**
 * Removes the card that arrives.
 */
final class CardRemoveAction implements b_2<Card> {

    private static final CardRemoveAction instance = new CardRemoveAction();

    private CardRemoveAction() {}

    public static b_2 getInstance() {
        return instance;
    }

    @Override
    public void call(Card card) {
        NotificationPlannerService.removeCard(card);
    }
}
