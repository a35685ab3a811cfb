/*
 * Maps an emitted Alarm to the data store's alarm-time observable. On error it continues with
 * NotificationPlannerService.onCardAlarmError for the alarm and the error, which is its only
 * difference from AlarmFunc.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Alarm;

import rx.functions.Func1;

final class AlarmRemoveFunc implements Func1 {

    private final NotificationPlannerService service;


    AlarmRemoveFunc(NotificationPlannerService service) {
        this.service = service;
    }

    @Override
    public Object call(Object o) {
        Alarm alarm = (Alarm) o;
        return service.dataStore.getAlarmTime(alarm)
                .onErrorResumeNext(alarm1 -> NotificationPlannerService.onCardAlarmError(alarm, alarm1));
    }
}
