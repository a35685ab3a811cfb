/*
 * Ignores the incoming value and returns HealthRepository.same(doctor) for the doctor captured at
 * construction.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.Doctor;


final class DoctorStoreFunc implements Func1<Object, Doctor> {
    private final Doctor doctor;

    DoctorStoreFunc(Doctor doctor) {
        this.doctor = doctor;
    }

    @Override
    public Doctor call(final Object val) {
        return HealthRepository.same(doctor);
    }
}
