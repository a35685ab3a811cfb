package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Card;

import e.c.f_2;

/**
 * Turns off the current alarm for this card, whose id is the hashCode of the card id, before
 * chaining on CardAlarmIdFunc.
 */
final class CardPlanningFunc implements f_2 {

    private final NotificationPlannerService service;


    CardPlanningFunc(NotificationPlannerService service) {
        this.service = service;
    }

    @Override
    public Object call(Object o) {
        Card card = (Card) o;
        return service.disableCurrentAlarm2(card.getId().hashCode())
                .e(new CardAlarmIdFunc(card));
    }
}
