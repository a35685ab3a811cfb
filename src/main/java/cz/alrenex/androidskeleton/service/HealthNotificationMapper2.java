/*
 * Maps each HealthNotification to whatever service.alarmStore.buildNotification returns for it,
 * using the card id fixed at construction, so one mapper instance serves a single card.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.HealthNotification;

final class HealthNotificationMapper2 implements rx.functions.Func1 {


  private final NotificationFireService service;


  private final String cardId;


  HealthNotificationMapper2(NotificationFireService service, String cardId) {
      this.service = service;
      this.cardId = cardId;
  }

      @Override
      public Object call(Object arg) {
          HealthNotification notification = (HealthNotification) arg;
          return service.alarmStore.buildNotification(notification, cardId);
      }
  }
