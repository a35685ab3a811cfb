package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Alarm;

/**
 * Saves the planned alarm; a failed save is logged with the alarm and passed on as the error.
 */
final class AlarmDisableFunc implements rx.functions.Func1 {
  private final NotificationPlannerService service;

  AlarmDisableFunc(NotificationPlannerService service) {
    this.service = service;
  }

  @Override public Object call(Object o) {
    Alarm alarm = (Alarm) o;
    return service.dataStore.getAlarmTime(alarm).onErrorResumeNext(result -> NotificationPlannerService.onNotificationAlarmError(alarm, result));
  }
}
