/*
 * Shared stateless Func2 that keeps only its second argument, cast to Treatment, and returns
 * HealthRepository.same of it; the first argument is ignored.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func2;

import cz.alrenex.androidskeleton.domain.model.Treatment;

final class TreatmentReducerD implements Func2 {
    private static final TreatmentReducerD INSTANCE = new TreatmentReducerD();


    private TreatmentReducerD() {}

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object call(Object a, Object b) {
        return HealthRepository.same((Treatment) b);
    }
}
