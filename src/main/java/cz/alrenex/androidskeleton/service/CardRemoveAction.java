/*
 * Shared singleton action that passes each card it receives to
 * NotificationPlannerService.logPlannedCard. The constructor is private, so getInstance returns
 * the only instance.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Card;

import rx.functions.Action1;

final class CardRemoveAction implements Action1<Card> {

    private static final CardRemoveAction instance = new CardRemoveAction();

    private CardRemoveAction() {}

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Card card) {
        NotificationPlannerService.logPlannedCard(card);
    }
}
