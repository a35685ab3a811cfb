package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.domain.model.Treatment;

import e.c.f_2;
import e.e_2;

/**
 * Maps each dosage to an observable that creates its repeating alarm for the stored treatment.
 */
final class DosageNotificationFunc implements f_2 {

    private final NotificationPlannerService service;
    private final Treatment treatment;


    DosageNotificationFunc(NotificationPlannerService service, Treatment treatment) {
        this.service = service;
        this.treatment = treatment;
    }

    @Override
    public Object call(Object o) {
        Dosage dosage = (Dosage) o;
        return e_2.a(new AlarmCreationOnSubscribe(service, treatment, dosage));
    }
}
