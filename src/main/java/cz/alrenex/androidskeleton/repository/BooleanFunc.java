/*
 * Stateless singleton Func2 that ignores its Treatment and returns HealthRepository.same applied
 * to the Boolean; DosagesInsertFunc zips with it.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func2;


import cz.alrenex.androidskeleton.domain.model.Treatment;

final class BooleanFunc implements Func2<Treatment, Boolean, Boolean> {
    private static final BooleanFunc INSTANCE = new BooleanFunc();

    public static Func2<Treatment, Boolean, Boolean> getInstance() {
        return INSTANCE;
    }

    private BooleanFunc() {
    }

    @Override
    public Boolean call(final Treatment treatment, final Boolean aBoolean) {
        return HealthRepository.same(aBoolean);
    }
}
