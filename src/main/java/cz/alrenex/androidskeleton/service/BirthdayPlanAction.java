package cz.alrenex.androidskeleton.service;

import android.content.Intent;
import android.os.Bundle;

import cz.alrenex.androidskeleton.domain.model.Alarm;
import cz.alrenex.androidskeleton.domain.model.Card;

import java.util.Calendar;
import java.util.Date;

/**
 * Plans a birthday alarm for a card; emits one Alarm, or nothing when the computed time is in the
 * past, and completes.
 */
final class BirthdayPlanAction implements rx.Observable.OnSubscribe {
  private final NotificationPlannerService service;
  private final Card card;

  BirthdayPlanAction(NotificationPlannerService service, Card card) {
    this.service = service;
    this.card = card;
  }

  @Override public void call(Object o) {
    rx.Subscriber subscriber = (rx.Subscriber) o;
    Bundle bundle = NotificationFireService.cardExtras(card);
    Calendar calendar = Calendar.getInstance();
    int year = calendar.get(Calendar.YEAR);
    calendar.setTime(card.getBirthDate());
    // Keeps the birth day, month and time of day but moves it into the current year; a 29 February
    // birth date is shifted by Calendar's lenient rollover in non-leap years.
    calendar.set(Calendar.YEAR, year);
    // birthday already passed this year, plan it for the next one
    if (calendar.getTime().before(new Date())) {
      calendar.add(Calendar.YEAR, 1);
    }
    // After the year bump this normally holds, so the branch is skipped only if time passes the
    // check boundary.
    if (calendar.getTimeInMillis() >= System.currentTimeMillis()) {
      // The request code is the card id's hash, so planning the same card again targets the same
      // pending intent and cancelling needs only that hash.
      service.scheduleAlarmManager(service.getAlarmPendingIntent(new Intent(service, NotificationFireService.class).putExtras(bundle), card.getId().hashCode()),
          calendar.getTimeInMillis());
      Alarm alarm = new Alarm();
      // Must match the request code used above, otherwise a later disable by alarm id would miss
      // this alarm.
      alarm.setId(card.getId().hashCode());
      alarm.setCard(card.getId());
      alarm.setObjectId(card.getId());
      // Type 2 marks birthday alarms; health notification alarms use type 1.
      alarm.setType(2);
      alarm.setNotificationDate(calendar.getTime());
      new StringBuilder("planBirthday() called with: card = [").append(card).append("]");
      subscriber.onNext(alarm);
    }
    subscriber.onCompleted();
  }
}
