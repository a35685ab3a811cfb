/*
 * Cancels the alarm tied to each notification in a list, then returns the record given at
 * construction, so it can map a notification list to that record inside an Rx chain. It reads the
 * application and AlarmManager from the presenter only when call runs, so both must be injected by
 * then.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import android.app.PendingIntent;
import android.content.Intent;

import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.service.NotificationFireService;

import java.util.List;

public final class CancelNotificationsAction implements rx.functions.Func1<List<HealthNotification>, Record> {

    private final Record record;
    private final ReminderPresenter presenter;

    public CancelNotificationsAction(ReminderPresenter presenter, Record record) {
        this.presenter = presenter;
        this.record = record;
    }

    @Override
    public Record call(List<HealthNotification> notificationList) {
        // An empty list cancels nothing, and the record is still returned.
        for (HealthNotification n : notificationList) {
            Intent intent = new Intent(presenter.application, NotificationFireService.class);
            // Builds a PendingIntent for NotificationFireService with request code id.hashCode().
            // AlarmManager.cancel removes only alarms whose PendingIntent matches, so an alarm is
            // cancelled only if it was set with the same code and an equal intent. A null id
            // throws NullPointerException here.
            PendingIntent pendingIntent = PendingIntent.getService(presenter.application,
                    n.getId().hashCode(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            presenter.alarmManager.cancel(pendingIntent);
        }
        return record;
    }

}
