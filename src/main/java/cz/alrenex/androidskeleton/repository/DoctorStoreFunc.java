package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Doctor;

import e.e_2;

/**
 * Ignores the Boolean and stores the captured doctor.
 */
final class DoctorStoreFunc implements e.c.f_2<Boolean, e_2<Doctor>> {
    private final Doctor doctor;

    DoctorStoreFunc(Doctor doctor) {
        this.doctor = doctor;
    }

    @Override
    public e_2<Doctor> call(final Boolean val) {
        return HealthRepository.storeDoctor(doctor);
    }
}
