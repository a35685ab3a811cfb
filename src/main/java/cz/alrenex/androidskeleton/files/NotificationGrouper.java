/*
 * Sorts reminders into a TreeMap keyed by the midnight of their day, so iterating the map walks
 * the days from earliest to latest. dayOf uses Calendar.getInstance, which follows the device's
 * default time zone, so the same instant can fall on different days in different zones.
 */
package cz.alrenex.androidskeleton.files;

import cz.alrenex.androidskeleton.domain.model.HealthNotification;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Groups the agenda's reminders by the day they fall on.
 */
public class NotificationGrouper {

    public static final String TAG = NotificationGrouper.class.getName();

    public NotificationGrouper() {
    }

    /**
     * Midnight of the day of date.
     */
    public Date dayOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Days in order, each with its reminders in order of time; reminders without a date are left out.
     */
    public Map<Date, List<HealthNotification>> group(List<HealthNotification> notifications) {
        // A null list gives an empty map, not null.
        Map<Date, List<HealthNotification>> groups = new TreeMap<>();
        if (notifications != null) {
            for (HealthNotification notification : notifications) {
                if (notification.getDate() == null) {
                    continue;
                }
                // For example, reminders at 09:00 and 18:30 on the same day both get the key of
                // that day at 00:00:00.000.
                Date day = dayOf(notification.getDate());
                List<HealthNotification> list = groups.get(day);
                if (list == null) {
                    list = new ArrayList<>();
                    groups.put(day, list);
                }
                list.add(notification);
            }
        }
        for (List<HealthNotification> list : groups.values()) {
            // Each list is sorted once at the end, using HealthNotification's own compareTo,
            // instead of keeping it ordered on every insert.
            Collections.sort(list);
        }
        return groups;
    }
}
