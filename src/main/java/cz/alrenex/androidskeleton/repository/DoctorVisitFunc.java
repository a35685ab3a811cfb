package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.DoctorVisit;

import e.e_2;

/**
 * Shared instance that stores each visit and emits whether it succeeded.
 */
final class DoctorVisitFunc implements e.c.f_2<DoctorVisit, e_2<Boolean>> {
    private static final DoctorVisitFunc INSTANCE = new DoctorVisitFunc();

    public static e.c.f_2<DoctorVisit, e_2<Boolean>> getInstance() {
        return INSTANCE;
    }

    private DoctorVisitFunc() {
    }

    @Override
    public e_2<Boolean> call(final DoctorVisit doctorVisit) {
        return HealthRepository.storeDoctorVisit(doctorVisit);
    }
}
