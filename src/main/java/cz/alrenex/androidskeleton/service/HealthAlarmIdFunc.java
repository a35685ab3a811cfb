/*
 * Discards the emitted value and returns NotificationPlannerService.sameNotification for the
 * captured notification; ReplaceAlarmFunc applies it after disabling that notification's current
 * alarm.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.HealthNotification;

final class HealthAlarmIdFunc implements rx.functions.Func1 {
  private final HealthNotification notification;

  HealthAlarmIdFunc(HealthNotification notification) {
    this.notification = notification;
  }

  @Override public Object call(Object o) {
    return NotificationPlannerService.sameNotification(notification);
  }
}
