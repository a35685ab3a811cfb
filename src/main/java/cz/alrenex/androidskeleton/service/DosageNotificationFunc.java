/*
 * For one fixed treatment, turns each emitted Dosage into an Observable backed by
 * AlarmCreationOnSubscribe. When subscribed, that observable schedules the dosage's repeating
 * alarm and emits one Alarm. Creating the observable schedules nothing; the alarm is set only on
 * subscription.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.domain.model.Treatment;

import rx.functions.Func1;
import rx.Observable;

final class DosageNotificationFunc implements Func1 {

    private final NotificationPlannerService service;
    private final Treatment treatment;


    DosageNotificationFunc(NotificationPlannerService service, Treatment treatment) {
        this.service = service;
        this.treatment = treatment;
    }

    @Override
    public Object call(Object o) {
        Dosage dosage = (Dosage) o;
        return Observable.create(new AlarmCreationOnSubscribe(service, treatment, dosage));
    }
}
