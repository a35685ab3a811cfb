/*
 * Shared stateless Func2 that keeps only its first argument, cast to Boolean, and returns
 * HealthRepository.same of it; the second argument is never read.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func2;

final class BooleanReducerC implements Func2 {
    private static final BooleanReducerC INSTANCE = new BooleanReducerC();


    private BooleanReducerC() {}

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object call(Object a, Object b) {
        return HealthRepository.same((Boolean) a);
    }
}
