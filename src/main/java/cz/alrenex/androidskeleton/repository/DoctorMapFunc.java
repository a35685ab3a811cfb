package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Doctor;

import e.e_2;

/**
 * Shared stateless instance that deletes each emitted doctor through the repository helper.
 */
final class DoctorMapFunc implements e.c.f_2<Doctor, e_2<Boolean>> {
    private static final DoctorMapFunc INSTANCE = new DoctorMapFunc();

    public static e.c.f_2<Doctor, e_2<Boolean>> getInstance() {
        return INSTANCE;
    }

    private DoctorMapFunc() {
    }

    @Override
    public e_2<Boolean> call(final Doctor doctor) {
        return HealthRepository.deleteDoctor(doctor);
    }
}
