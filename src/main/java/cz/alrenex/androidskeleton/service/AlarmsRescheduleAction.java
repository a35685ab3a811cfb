/*
 * Shared, stateless side-effect action that hands each emitted List to
 * NotificationPlannerService.logPlannedCards and passes nothing on.
 */
package cz.alrenex.androidskeleton.service;

import java.util.List;

final class AlarmsRescheduleAction implements rx.functions.Action1 {
  private static final AlarmsRescheduleAction instance = new AlarmsRescheduleAction();

  private AlarmsRescheduleAction() {}

  static rx.functions.Action1 getInstance() {
    return instance;
  }

  @Override public void call(Object o) {
    NotificationPlannerService.logPlannedCards((List) o);
  }
}
