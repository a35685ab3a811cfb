package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.Doctor;


/**
 * Ignores the Boolean and stores the captured doctor.
 */
final class DoctorStoreFunc implements Func1<Boolean, Observable<Doctor>> {
    private final Doctor doctor;

    DoctorStoreFunc(Doctor doctor) {
        this.doctor = doctor;
    }

    @Override
    public Observable<Doctor> call(final Boolean val) {
        return HealthRepository.storeDoctor(doctor);
    }
}
