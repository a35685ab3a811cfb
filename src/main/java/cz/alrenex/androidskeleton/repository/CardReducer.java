/*
 * Shared stateless Func7 that keeps only its first argument, cast to Card, and returns
 * HealthRepository.same of it. The six other arguments are accepted but never read, so their
 * values do not affect the result.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func7;

import cz.alrenex.androidskeleton.domain.model.Card;


final class CardReducer implements Func7 {
    private static final CardReducer INSTANCE = new CardReducer();


    private CardReducer() {}

    public static Func7 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object call(Object a, Object dosages, Object treatments, Object visits, Object records,
                             Object doctorLinks, Object notifications) {
        return HealthRepository.same((Card) a);
    }
}
