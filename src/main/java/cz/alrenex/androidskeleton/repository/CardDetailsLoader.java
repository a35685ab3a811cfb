package cz.alrenex.androidskeleton.repository;

/**
 * Loads a card for each emitted id, passing true as the loadCard flag.
 */
final class CardDetailsLoader implements e.c.f_2 {
    private final FirebaseCardRepository owner;

    CardDetailsLoader(FirebaseCardRepository owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object cardId) {
        return this.owner.loadCard(((String) cardId), true);
    }
}
