/*
 * Stateless singleton Func1 that discards whatever it receives and calls contactsSaved, so every
 * incoming item is replaced by that call's result.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func1;

final class DefaultTreatmentProvider implements Func1 {

    private static final DefaultTreatmentProvider instance = new DefaultTreatmentProvider();

    private DefaultTreatmentProvider() {

    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public final Object call(Object ignored) {
        return FirebaseCardRepository.contactsSaved();
    }
}
