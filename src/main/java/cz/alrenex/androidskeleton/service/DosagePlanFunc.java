package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.utils.DosageCalculator;

import e.c.f_2;

/**
 * Turns off the current alarm for this dosage before chaining on DosageFunc.
 */
final class DosagePlanFunc implements f_2 {

    private final NotificationPlannerService service;


    DosagePlanFunc(NotificationPlannerService service) {
        this.service = service;
    }

    @Override
    public Object call(Object o) {
        Dosage dosage = (Dosage) o;
        // The alarm id is the hashCode of the alarm key, the same id AlarmCreationOnSubscribe
        // gives the alarm, so this call finds the alarm that was planned for the dosage.
        return service.disableCurrentAlarm2(DosageCalculator.getAlarmKey(dosage).hashCode())
                .e(new DosageFunc(dosage));
    }
}
