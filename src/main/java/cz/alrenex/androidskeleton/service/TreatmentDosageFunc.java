/*
 * Singleton two-argument function of the kind zip or combineLatest takes. It casts its inputs to
 * Treatment and Dosage, in that order, and returns NotificationFireService.withSingleDosage for
 * the pair.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.domain.model.Treatment;

import rx.functions.Func2;

final class TreatmentDosageFunc implements Func2 {

    private static final TreatmentDosageFunc instance = new TreatmentDosageFunc();

    private TreatmentDosageFunc() {}

    public static Func2 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object treatment, Object dosage) {
        return NotificationFireService.withSingleDosage((Treatment) treatment, (Dosage) dosage);
    }
}
