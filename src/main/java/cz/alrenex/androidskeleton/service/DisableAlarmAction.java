/*
 * On subscribe, cancels the AlarmManager alarm of the captured Alarm, then emits that same Alarm
 * and completes, so callers can keep chaining on it.
 */
package cz.alrenex.androidskeleton.service;

import android.app.PendingIntent;
import android.content.Intent;

import cz.alrenex.androidskeleton.domain.model.Alarm;

final class DisableAlarmAction implements rx.Observable.OnSubscribe {
  private final NotificationPlannerService service;
  private final Alarm alarm;

  DisableAlarmAction(NotificationPlannerService service, Alarm alarm) {
    this.service = service;
    this.alarm = alarm;
  }

  @Override public void call(Object o) {
    rx.Subscriber subscriber = (rx.Subscriber) o;
    new StringBuilder("disableAlarm() called with: alarm = [").append(alarm).append("]");
    // The id is cast to int, so it must be the same int the alarm was planned under;
    // PlanHealthAlarmAction uses notification.getId().hashCode() both as that key and as the
    // stored Alarm id.
    PendingIntent intent = service.getAlarmPendingIntent(new Intent(service.getApplicationContext(), NotificationFireService.class),
        (int) alarm.getId());
    service.alarmManager.cancel(intent);
    subscriber.onNext(alarm);
    subscriber.onCompleted();
  }
}
