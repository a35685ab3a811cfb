package cz.alrenex.androidskeleton.repository;

import rx.functions.Func2;

import android.util.Pair;

import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.domain.model.DoctorVisit;

import java.util.List;

/**
 * Combiner that pairs a visit with its doctor list; being stateless, one instance is shared.
 */
final class DoctorVisitListFunc implements Func2<DoctorVisit, List<Doctor>, Pair<DoctorVisit, List<Doctor>>> {
    private static final DoctorVisitListFunc INSTANCE = new DoctorVisitListFunc();

    public static Func2<DoctorVisit, List<Doctor>, Pair<DoctorVisit, List<Doctor>>> getInstance() {
        return INSTANCE;
    }

    private DoctorVisitListFunc() {
    }

    @Override
    public Pair<DoctorVisit, List<Doctor>> call(final DoctorVisit visit, final List<Doctor> doctors) {
        return HealthRepository.doctorVisitPair(visit, doctors);
    }
}
