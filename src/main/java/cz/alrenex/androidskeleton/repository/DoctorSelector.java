package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Doctor;

/**
 * Stateless mapper from a Doctor to the repository's result for that doctor, shared as one
 * instance.
 */
final class DoctorSelector implements e.c.f_2 {

    private static final DoctorSelector instance = new DoctorSelector();

    private DoctorSelector() {

    }

    public static e.c.f_2 getInstance() {
        return instance;
    }

    @Override
    public final Object call(Object doctor) {
        return FirebaseCardRepository.access$2000((Doctor) doctor);
    }
}
