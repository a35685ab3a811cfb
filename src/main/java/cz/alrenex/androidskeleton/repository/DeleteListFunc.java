/*
 * Ignores its argument and returns HealthRepository.sameList over the list given at construction,
 * every time it is called.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func1;

import java.util.List;

final class DeleteListFunc implements Func1 {
    private final List cards;

    DeleteListFunc(List newCards) {
        this.cards = newCards;
    }

    @Override
    public final Object call(Object o) {
        return HealthRepository.sameList(cards);
    }
}
