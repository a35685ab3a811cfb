/*
 * Singleton action that ignores each emitted value and calls
 * NotificationPlannerService.onTreatmentsPlanned once for every emission it receives.
 */
package cz.alrenex.androidskeleton.service;

import rx.functions.Action1;

final class PlannerResetAction implements Action1 {

    private static final PlannerResetAction instance = new PlannerResetAction();

    private PlannerResetAction() {}

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object treatments) {
        NotificationPlannerService.onTreatmentsPlanned();
    }
}
