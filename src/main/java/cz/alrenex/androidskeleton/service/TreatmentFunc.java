package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Treatment;

import e.c.f_2;

/**
 * Plans the stored treatment, ignoring the emitted dosages.
 */
final class TreatmentFunc implements f_2 {

    private final Treatment treatment;


    TreatmentFunc(Treatment treatment) {
        this.treatment = treatment;
    }

    @Override
    public Object call(Object dosages) {
        return NotificationPlannerService.planTreatment(treatment);
    }
}
