/*
 * Stateless singleton Func1 that discards whatever it receives and calls treatmentsSaved, so every
 * incoming item is replaced by that call's result.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func1;

final class DefaultDoctorProvider implements Func1 {

    private static final DefaultDoctorProvider instance = new DefaultDoctorProvider();

    private DefaultDoctorProvider() {

    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public final Object call(Object ignored) {
        return FirebaseCardRepository.treatmentsSaved();
    }
}
