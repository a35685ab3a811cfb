/*
 * Ignores the emitted value and returns NotificationPlannerService.sameTreatment for the treatment
 * given at construction. Every emission therefore maps to the same call.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Treatment;

import rx.functions.Func1;

final class TreatmentFunc implements Func1 {

    private final Treatment treatment;


    TreatmentFunc(Treatment treatment) {
        this.treatment = treatment;
    }

    @Override
    public Object call(Object dosages) {
        return NotificationPlannerService.sameTreatment(treatment);
    }
}
