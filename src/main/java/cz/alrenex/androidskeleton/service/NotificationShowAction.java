/*
 * Posts each received Notification through the service's notification manager under an id taken
 * from the card id given at construction. A later notification for the same card therefore
 * replaces the earlier one.
 */
package cz.alrenex.androidskeleton.service;

import android.app.Notification;

final class NotificationShowAction implements rx.functions.Action1 {


  private final NotificationFireService service;


  private final String cardId;


  NotificationShowAction(NotificationFireService service, String cardId) {
      this.service = service;
      this.cardId = cardId;
  }

      @Override
      public void call(Object arg) {
          Notification notification = (Notification) arg;
          new StringBuilder("showNotification() called with: notification = [").append(notification)
                  .append("], cardId = [").append(cardId).append("]");
          // A null notification is skipped; a null cardId would throw NullPointerException on
          // hashCode.
          if (notification != null) {
              // one notification per card, keyed by the card id
              service.notificationManager.notify(cardId.hashCode(), notification);
          }
      }
  }
