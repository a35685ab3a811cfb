package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.domain.model.Treatment;

import e.c.g;

/**
 * Combines a treatment and a dosage into one notification through NotificationFireService.
 */
final class TreatmentDosageFunc implements g {

    private static final TreatmentDosageFunc instance = new TreatmentDosageFunc();

    private TreatmentDosageFunc() {}

    public static g getInstance() {
        return instance;
    }

    @Override
    public Object call(Object treatment, Object dosage) {
        return NotificationFireService.treatmentDosageNotification((Treatment) treatment, (Dosage) dosage);
    }
}
