/*
 * Passes the emitted list to the planner service's handleAlarms with 3 as the first argument and
 * returns its result, in the same way as PlannerOneDayFunc.
 */
package cz.alrenex.androidskeleton.service;

import rx.functions.Func1;

import java.util.List;

final class PlannerThreeDayFunc implements Func1 {

    private final NotificationPlannerService service;


    PlannerThreeDayFunc(NotificationPlannerService service) {
        this.service = service;
    }

    @Override
    public Object call(Object t) {
        return service.handleAlarms(3, (List) t);
    }
}
