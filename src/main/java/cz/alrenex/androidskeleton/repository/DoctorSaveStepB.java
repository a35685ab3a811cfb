/*
 * Func1 holding a repository and a Doctor. On each call it invokes repository.updateDoctorCards
 * with that captured doctor and returns the result, so every emission repeats the same update.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.Doctor;

final class DoctorSaveStepB implements Func1 {
    private final HealthRepository repository;
    private final Doctor doctor;

    DoctorSaveStepB(HealthRepository repository, Doctor doctor) {
        this.repository = repository;
        this.doctor = doctor;
    }

    @Override
    public final Object call(Object a) {
        // works on the captured doctor, the emitted value is ignored
        return repository.updateDoctorCards(doctor);
    }
}
