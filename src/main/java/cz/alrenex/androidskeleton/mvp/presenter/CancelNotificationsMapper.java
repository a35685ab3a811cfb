/*
 * Maps a list of HealthNotification objects to the visit given at construction, cancelling one
 * alarm per notification on the way. DoctorVisitPresenter.cancelNotifications uses it as the map
 * step after the first notification list. For each notification it builds a service PendingIntent
 * for NotificationFireService, with the hash of the notification id as the request code, and
 * passes it to the presenter's AlarmManager.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import android.app.PendingIntent;
import android.content.Intent;

import cz.alrenex.androidskeleton.domain.model.DoctorVisit;
import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.service.NotificationFireService;

import java.util.List;

final class CancelNotificationsMapper implements rx.functions.Func1 {
  private final DoctorVisitPresenter presenter;
  
  private final DoctorVisit visit;
  
  CancelNotificationsMapper(final DoctorVisitPresenter presenter,
      final DoctorVisit visit) {
    this.presenter = presenter;
    this.visit = visit;
  }
  
  @Override
  public final Object call(final Object object) {
    final DoctorVisitPresenter presenter = this.presenter;
    final DoctorVisit visit = this.visit;
    // The request code must match the one used when the alarm was scheduled.
    for(HealthNotification notification : (List<HealthNotification>) object) {
    	Intent intent = new Intent(presenter.application, cz.alrenex.androidskeleton.service.NotificationFireService.class);
    	// AlarmManager.cancel matches PendingIntents by request code and by the intent's action,
    	// data, type, component and categories. Extras are not compared.
    	PendingIntent pendingIntent = PendingIntent.getService(presenter.application, notification.getId().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    	presenter.alarmManager.cancel(pendingIntent);
    }
    // The list is used only for its side effects, so the visit is returned for any list size,
    // including an empty list.
    return visit;
  }
}
