/*
 * For each HealthNotification, disables the current alarm under its id's hashCode, the key
 * PlanHealthAlarmAction plans with, and maps each item that emits to sameNotification for this
 * notification.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.HealthNotification;

final class ReplaceAlarmFunc implements rx.functions.Func1 {
  private final NotificationPlannerService service;

  ReplaceAlarmFunc(NotificationPlannerService service) {
    this.service = service;
  }

  @Override public Object call(Object o) {
    HealthNotification notification = (HealthNotification) o;
    return service.disableCurrentAlarm(notification.getId().hashCode()).map(new HealthAlarmIdFunc(notification));
  }
}
