package cz.alrenex.androidskeleton.mvp.view.notification;

import cz.alrenex.androidskeleton.domain.model.HealthNotification;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Notification screen. The map keys are the dates each group of notifications belongs to.
 */
public interface NotificationView {

    /**
     * Method showing notifications
     *
     * @param notifications     health card notifications grouped by date
     * @param filteredByCardId  flag showing that the notifications are filtered by card id
     */
    void showNotifications(Map<Date, List<HealthNotification>> notifications, boolean filteredByCardId);

    /**
     * Method showing that there are no notifications
     */
    void showEmptyNotifications();

    /**
     * Method showing an error when the notification flow fails
     *
     * @param throwable Flow exception
     */
    void showError(Throwable throwable);
}
