package cz.alrenex.androidskeleton.repository;

import java.util.List;

final class DeleteListFunc implements e.c.f_2 {
    private final List cards;

    DeleteListFunc(List newCards) {
        this.cards = newCards;
    }

    @Override
    public final Object call(Object o) {
        // The incoming value is ignored; the card list captured at construction is what gets
        // deleted.
        return HealthRepository.deleteCards(cards);
    }
}
