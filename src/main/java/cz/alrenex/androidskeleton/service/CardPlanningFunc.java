/*
 * For each card, asks the planner service to disable the current alarm whose id is the hash of the
 * card's id. It then maps that result through CardAlarmIdFunc for the same card.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Card;

import rx.functions.Func1;

final class CardPlanningFunc implements Func1 {

    private final NotificationPlannerService service;


    CardPlanningFunc(NotificationPlannerService service) {
        this.service = service;
    }

    @Override
    public Object call(Object o) {
        Card card = (Card) o;
        return service.disableCurrentAlarm(card.getId().hashCode())
                .map(new CardAlarmIdFunc(card));
    }
}
