/*
 * Ignores the emitted value and returns NotificationPlannerService.sameCard for the card captured
 * at construction.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Card;

final class CardAlarmIdFunc implements rx.functions.Func1 {
  private final Card card;

  CardAlarmIdFunc(Card card) {
    this.card = card;
  }

  @Override public Object call(Object o) {
    return NotificationPlannerService.sameCard(card);
  }
}
