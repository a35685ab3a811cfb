package cz.alrenex.androidskeleton.service;

import e.c.b_2;

/**
 * Resets the alarms whatever value arrives.
 */
final class ResetAlarmAction implements b_2 {

    private static final ResetAlarmAction instance = new ResetAlarmAction();

    private ResetAlarmAction() {}

    public static b_2 getInstance() {
        return instance;
    }

    @Override
    public void call(Object aVoid) {
        NotificationPlannerService.resetAlarms();
    }
}
