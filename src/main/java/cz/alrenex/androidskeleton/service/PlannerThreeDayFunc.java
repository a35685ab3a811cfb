package cz.alrenex.androidskeleton.service;

import e.c.f_2;

import java.util.List;

/**
 * Handles the alarms in the list with a value of 3.
 */
final class PlannerThreeDayFunc implements f_2 {

    private final NotificationPlannerService service;


    PlannerThreeDayFunc(NotificationPlannerService service) {
        this.service = service;
    }

    @Override
    public Object call(Object t) {
        return service.handleAlarms2(3, (List) t);
    }
}
