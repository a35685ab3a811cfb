/*
 * Shared singleton action that passes each card it receives to
 * NotificationPlannerService.logCardBeforePlanning. The constructor is private, so getInstance
 * returns the only instance.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Card;

import rx.functions.Action1;

final class CardCancelAction implements Action1<Card> {

    private static final CardCancelAction instance = new CardCancelAction();

    private CardCancelAction() {}

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Card card) {
        NotificationPlannerService.logCardBeforePlanning(card);
    }
}
