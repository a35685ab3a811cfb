/*
 * Maps an emitted Alarm to the data store's alarm-time observable. If that observable errors, the
 * stream continues with whatever NotificationPlannerService.onTreatmentAlarmError returns for the
 * alarm and the error.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Alarm;

import rx.functions.Func1;

final class AlarmFunc implements Func1 {

    private final NotificationPlannerService service;


    AlarmFunc(NotificationPlannerService service) {
        this.service = service;
    }

    @Override
    public Object call(Object o) {
        Alarm alarm = (Alarm) o;
        return service.dataStore.getAlarmTime(alarm)
                .onErrorResumeNext(alarm1 -> NotificationPlannerService.onTreatmentAlarmError(alarm, alarm1));
    }
}
