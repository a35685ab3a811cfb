package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Doctor;

/**
 * Ignores its input and always returns the result for the doctor captured at construction.
 */
final class DoctorSupplier implements e.c.f_2 {
    private final Doctor doctor;

    DoctorSupplier(Doctor doctor)
    {
        this.doctor = doctor;
    }

    @Override
    public final Object call(Object ignored) {
        return FirebaseCardRepository.access$2100(this.doctor);
    }
}
