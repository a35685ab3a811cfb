package cz.alrenex.androidskeleton.repository;

import rx.functions.Func2;

import android.util.Pair;

import cz.alrenex.androidskeleton.domain.model.Treatment;

/**
 * The treatment argument is not passed on; only the Boolean reaches the pair helper.
 */
final class BooleanFunc implements Func2<Treatment, Boolean, Pair<Treatment, Boolean>> {
    private static final BooleanFunc INSTANCE = new BooleanFunc();

    public static Func2<Treatment, Boolean, Pair<Treatment, Boolean>> getInstance() {
        return INSTANCE;
    }

    private BooleanFunc() {
    }

    @Override
    public Pair<Treatment, Boolean> call(final Treatment treatment, final Boolean aBoolean) {
        return HealthRepository.booleanPair(aBoolean);
    }
}
