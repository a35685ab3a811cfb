package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Card;

import e.e_2;

/**
 * Pipeline step that loads the full card unless it is marked deleted.
 */
final class CardSaveStep implements e.c.f_2 {
    private final HealthRepository repository;

    CardSaveStep(HealthRepository repository) {
        this.repository = repository;
    }

    /**
     * Deleted cards give an empty source, so nothing further runs for them downstream.
     */
    @Override
    public final Object call(Object a) {
        return ((Card) a).isDeleted() ? e_2.b() : repository.getFullCard((Card) a, false);
    }
}
