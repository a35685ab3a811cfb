package cz.alrenex.androidskeleton.repository;

import e.e_2;

/**
 * Creation body that attaches a CardsSubscriber to the cards reference for this subscriber.
 */
final class ListenerSubscribe implements e_2.a_2 {
    private final FirebaseCardRepository repository;

    @Override
    public void call(Object subscriber) {

        FirebaseCardRepository firebaseCardRepository = repository;
        e.k subscriber1 = (e.k) subscriber;

        // The listener stays attached. Emissions then follow database changes, not a single read.
        firebaseCardRepository.firebaseHelper
                .cardsReference()
                .b(new CardsSubscriber(firebaseCardRepository, subscriber1));
    }

    ListenerSubscribe(FirebaseCardRepository repo) {
        repository = repo;
    }
}
