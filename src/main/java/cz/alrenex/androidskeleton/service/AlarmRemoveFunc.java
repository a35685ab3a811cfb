package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Alarm;

import e.c.f_2;

/**
 * Saves the alarm, then hands the original and the saved alarm to removeAlarmResult.
 */
final class AlarmRemoveFunc implements f_2 {

    private final NotificationPlannerService service;


    AlarmRemoveFunc(NotificationPlannerService service) {
        this.service = service;
    }

    @Override
    public Object call(Object o) {
        Alarm alarm = (Alarm) o;
        return service.dataStore.saveAlarm(alarm)
                .f(alarm1 -> NotificationPlannerService.removeAlarmResult(alarm, alarm1));
    }
}
