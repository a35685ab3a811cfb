package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Alarm;

import e.c.f_2;

/**
 * Saves the alarm, then combines the original alarm with the saved result.
 */
final class AlarmFunc implements f_2 {

    private final NotificationPlannerService service;


    AlarmFunc(NotificationPlannerService service) {
        this.service = service;
    }

    @Override
    public Object call(Object o) {
        Alarm alarm = (Alarm) o;
        return service.dataStore.saveAlarm(alarm)
                .f(alarm1 -> NotificationPlannerService.planAlarmResult(alarm, alarm1));
    }
}
