/*
 * Shared stateless Func2 that keeps only its first argument, cast to Long, and returns
 * HealthRepository.same of it; the second argument is ignored.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func2;

final class LongReducer implements Func2 {
    private static final LongReducer INSTANCE = new LongReducer();


    private LongReducer() {

    }

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object call(Object a, Object b) {
        return HealthRepository.same((Long) a);
    }
}
