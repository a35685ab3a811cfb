package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Card;

import e.e_2;

final class CardIdBoundFunc implements e.c.f_2<Card, e_2<Card>> {
    private final FirebaseCardRepository repository;
    private final String cardId;

    CardIdBoundFunc(FirebaseCardRepository cardRepository, String cardId) {
        this.repository = cardRepository;
        this.cardId = cardId;
    }

    @Override
    public final e_2<Card> call(Card card) {
        // The update is also wrapped, so the replace and the update each pass their own
        // connectivity check.
        return repository.wrapDatabaseCall(e_2.a(new CardUpdateAction(repository, cardId, card)));
    }
}
