/*
 * Adapts NotificationGrouper to an Rx map step, so a stream of reminder lists becomes a stream of
 * maps keyed by day. All the work, including null and undated input, is done by the grouper.
 */
package cz.alrenex.androidskeleton.files;

import cz.alrenex.androidskeleton.domain.model.HealthNotification;

import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.functions.Func1;

/**
 * Maps the agenda's list of reminders to the reminders grouped by day.
 */
public class GroupingFunction implements Func1<List<HealthNotification>, Map<Date, List<HealthNotification>>> {

    private final NotificationGrouper grouper;

    public GroupingFunction(NotificationGrouper grouper) {
        this.grouper = grouper;
    }

    @Override
    public Map<Date, List<HealthNotification>> call(List<HealthNotification> notifications) {
        return grouper.group(notifications);
    }
}
