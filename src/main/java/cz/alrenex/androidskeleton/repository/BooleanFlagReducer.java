/*
 * Shared stateless Func2 that drops its first argument, casts the second to Boolean and returns
 * HealthRepository.same of that value.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func2;

final class BooleanFlagReducer implements Func2 {
    private static final BooleanFlagReducer INSTANCE = new BooleanFlagReducer();


    private BooleanFlagReducer() {}

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object call(Object a, Object b) {
        return HealthRepository.same((Boolean) b);
    }
}
