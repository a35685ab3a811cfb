/*
 * Ignores its argument and returns HealthRepository.sameList over the list captured at
 * construction, on every call.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func1;

import java.util.List;

final class CountListFunc implements Func1 {
    private final List cards;

    CountListFunc(List cards) {
        this.cards = cards;
    }

    @Override
    public final Object call(Object o) {
        return HealthRepository.sameList(cards);
    }
}
