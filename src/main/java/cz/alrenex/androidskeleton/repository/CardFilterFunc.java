package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Card;

import e.e_2;

/**
 * Loads the full card for each emitted card; force is passed through unchanged.
 */
final class CardFilterFunc implements e.c.f_2<Card, e_2<Card>> {
    private final boolean force;
    private final HealthRepository repository;

    CardFilterFunc(HealthRepository repository, boolean force) {
        this.repository = repository;
        this.force = force;
    }

    @Override
    public e_2<Card> call(final Card card) {
        return repository.getFullCard(card, force);
    }
}
