package cz.alrenex.androidskeleton.service;

import e.c.f_2;

import java.util.List;

/**
 * Handles the alarms in the list with a value of 1.
 */
final class PlannerOneDayFunc implements f_2 {

    private final NotificationPlannerService service;


    PlannerOneDayFunc(NotificationPlannerService service) {
        this.service = service;
    }

    @Override
    public Object call(Object t) {
        return service.handleAlarms2(1, (List) t);
    }
}
