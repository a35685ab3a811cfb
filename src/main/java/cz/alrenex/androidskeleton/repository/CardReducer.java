package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Card;

import e.c.j;

/**
 * Stateless single-argument function kept as one shared instance; its input must be a Card.
 */
final class CardReducer implements j {
    private static final CardReducer INSTANCE = new CardReducer();


    private CardReducer() {}

    public static j getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object a(Object a) {
        return HealthRepository.access$1800((Card) a);
    }
}
