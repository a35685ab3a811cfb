/*
 * Discards its argument and returns HealthRepository.sameList over the list captured in the
 * constructor, on each call.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func1;

import java.util.List;

final class UpdateListFunc implements Func1 {
    private final List cards;

    UpdateListFunc(List cards) {
        this.cards = cards;
    }

    @Override
    public final Object call(Object o) {
        return HealthRepository.sameList(cards);
    }
}
