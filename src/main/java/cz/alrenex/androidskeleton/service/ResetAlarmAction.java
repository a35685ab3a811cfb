/*
 * Singleton action that ignores each emitted value and calls
 * NotificationPlannerService.onNotificationsPlanned once for every emission it receives.
 */
package cz.alrenex.androidskeleton.service;

import rx.functions.Action1;

final class ResetAlarmAction implements Action1 {

    private static final ResetAlarmAction instance = new ResetAlarmAction();

    private ResetAlarmAction() {}

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object aVoid) {
        NotificationPlannerService.onNotificationsPlanned();
    }
}
