package cz.alrenex.androidskeleton.repository;

import java.util.List;

final class CountListFunc implements e.c.f_2 {
    private final List cards;

    CountListFunc(List cards) {
        this.cards = cards;
    }

    @Override
    public final Object call(Object o) {
        // The incoming value is ignored; the captured card list is counted.
        return HealthRepository.countCards(cards);
    }
}
