/*
 * Ignores whatever it receives and returns HealthRepository.sameList for the list fixed when it
 * was built.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func1;

import java.util.List;

final class LoadListFunc implements Func1 {
    private final List cards;

    LoadListFunc(List cards) {
        this.cards = cards;
    }

    @Override
    public final Object call(Object o) {
        return HealthRepository.sameList(cards);
    }
}
