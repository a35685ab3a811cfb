/*
 * Builds the fire-service extras for one health notification, and when notifyAt is not earlier
 * than now registers an AlarmManager alarm through the service and emits an Alarm of type 1 that
 * records it.
 */
package cz.alrenex.androidskeleton.service;

import android.content.Intent;
import android.os.Bundle;

import cz.alrenex.androidskeleton.domain.model.Alarm;
import cz.alrenex.androidskeleton.domain.model.HealthNotification;

/**
 * Plans the alarm of a health notification; emits one Alarm, or nothing for past times, and
 * completes.
 */
final class PlanHealthAlarmAction implements rx.Observable.OnSubscribe {
  private final NotificationPlannerService service;
  private final HealthNotification notification;

  PlanHealthAlarmAction(NotificationPlannerService service, HealthNotification notification) {
    this.service = service;
    this.notification = notification;
  }

  @Override public void call(Object o) {
    rx.Subscriber subscriber = (rx.Subscriber) o;
    Bundle bundle = NotificationFireService.notificationExtras(notification);
    // getNotifyAt is read before the check, so a null date throws here and nothing is scheduled; a
    // time equal to now still counts as future.
    long time = notification.getNotifyAt().getTime();
    // only notifications in the future are planned
    if (time >= System.currentTimeMillis()) {
      Intent intent = new Intent(service, NotificationFireService.class).putExtras(bundle);
      // The id's hashCode is both the PendingIntent key and the Alarm id, so DisableAlarmAction
      // can later cancel it from alarm.getId(); two ids with equal hash codes yield the same key.
      int hashCode = notification.getId().hashCode();
      service.scheduleAlarmManager(service.getAlarmPendingIntent(intent, hashCode), time);
      Alarm alarm = new Alarm();
      alarm.setId(hashCode);
      alarm.setObjectId(notification.getId());
      alarm.setCard(notification.getCard());
      alarm.setType(1);
      alarm.setNotificationDate(notification.getNotifyAt());
      // The Alarm is emitted only after scheduleAlarmManager has been called; for example, with
      // notifyAt at 10:00, a call at 09:59 emits it, while a call at 10:01 only completes.
      subscriber.onNext(alarm);
    }
    subscriber.onCompleted();
  }
}
