package cz.alrenex.androidskeleton.service;

import e.c.b_2;

/**
 * Clears the alarms whatever value arrives.
 */
final class PlannerResetAction implements b_2 {

    private static final PlannerResetAction instance = new PlannerResetAction();

    private PlannerResetAction() {}

    public static b_2 getInstance() {
        return instance;
    }

    @Override
    public void call(Object treatments) {
        NotificationPlannerService.clearAlarms();
    }
}
