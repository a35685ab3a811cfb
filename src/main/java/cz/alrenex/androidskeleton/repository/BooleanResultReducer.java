/*
 * Shared stateless Func2 that returns HealthRepository.same of the second argument cast to
 * Boolean. The first argument is dropped, and a non-Boolean second argument throws
 * ClassCastException.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func2;

final class BooleanResultReducer implements Func2 {
    private static final BooleanResultReducer INSTANCE = new BooleanResultReducer();


    private BooleanResultReducer() {}

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object call(Object a, Object b) {
        return HealthRepository.same((Boolean) b);
    }
}
