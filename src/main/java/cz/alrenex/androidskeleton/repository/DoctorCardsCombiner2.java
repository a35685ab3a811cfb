package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Doctor;

import java.util.List;

/**
 * Stateless zip function that attaches a list of cards to a doctor.
 */
final class DoctorCardsCombiner2 implements e.c.g {
    private static final DoctorCardsCombiner2 INSTANCE = new DoctorCardsCombiner2();

    public static e.c.g getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object doctor, Object card) {
        return FirebaseCardRepository.combineDoctorCards((Doctor) doctor, ((List) card));
    }

    private DoctorCardsCombiner2() {
        super();
    }
}
