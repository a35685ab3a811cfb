/*
 * Func1 that ignores its input and returns doctorAfterEdit of the doctor captured at construction,
 * whatever item arrives.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.Doctor;

final class DoctorSupplier implements Func1 {
    private final Doctor doctor;

    DoctorSupplier(Doctor doctor)
    {
        this.doctor = doctor;
    }

    @Override
    public final Object call(Object ignored) {
        return FirebaseCardRepository.doctorAfterEdit(this.doctor);
    }
}
