package cz.alrenex.androidskeleton.repository;

import rx.functions.Func2;

import android.util.Pair;

import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.domain.model.Treatment;

import java.util.List;

/**
 * Stateless combiner that pairs a treatment with its dosages.
 */
final class TreatmentListFunc implements Func2<Treatment, List<Dosage>, Pair<Treatment, List<Dosage>>> {
    private static final TreatmentListFunc INSTANCE = new TreatmentListFunc();

    public static Func2<Treatment, List<Dosage>, Pair<Treatment, List<Dosage>>> getInstance() {
        return INSTANCE;
    }

    private TreatmentListFunc() {
    }

    @Override
    public Pair<Treatment, List<Dosage>> call(final Treatment treatment, final List<Dosage> dosages) {
        return HealthRepository.treatmentDosage(treatment, dosages);
    }
}
