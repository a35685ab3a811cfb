package cz.alrenex.androidskeleton.service;

import java.util.List;

/**
 * Stateless singleton that reschedules each incoming list of alarms.
 */
final class AlarmsRescheduleAction implements e.c.b_2 {
  private static final AlarmsRescheduleAction instance = new AlarmsRescheduleAction();

  private AlarmsRescheduleAction() {}

  static e.c.b_2 getInstance() {
    return instance;
  }

  @Override public void call(Object o) {
    NotificationPlannerService.rescheduleAlarms((List) o);
  }
}
