/*
 * For each dosage, disables the planner service's current alarm whose id is the hash of the
 * dosage's alarm key. AlarmCreationOnSubscribe uses that same id when scheduling. The result is
 * then mapped through DosageFunc for that dosage.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.utils.DosageCalculator;

import rx.functions.Func1;

final class DosagePlanFunc implements Func1 {

    private final NotificationPlannerService service;


    DosagePlanFunc(NotificationPlannerService service) {
        this.service = service;
    }

    @Override
    public Object call(Object o) {
        Dosage dosage = (Dosage) o;
        return service.disableCurrentAlarm(DosageCalculator.getAlarmKey(dosage).hashCode())
                .map(new DosageFunc(dosage));
    }
}
