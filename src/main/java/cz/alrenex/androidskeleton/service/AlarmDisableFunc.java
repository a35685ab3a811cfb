package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Alarm;

/**
 * Deletes the stored alarm, then maps the deletion result together with the alarm to the
 * disabled-alarm value.
 */
final class AlarmDisableFunc implements e.c.f_2 {
  private final NotificationPlannerService service;

  AlarmDisableFunc(NotificationPlannerService service) {
    this.service = service;
  }

  @Override public Object call(Object o) {
    Alarm alarm = (Alarm) o;
    return service.dataStore.deleteAlarm(alarm).f(result -> NotificationPlannerService.disabledAlarm(alarm, result));
  }
}
