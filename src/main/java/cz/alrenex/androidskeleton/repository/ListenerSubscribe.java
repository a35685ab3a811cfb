/*
 * OnSubscribe that reads the cards reference once and leaves the subscriber to DoctorKeysListener.
 * The single-value listener fires one time, so later database changes reach no subscriber.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.Subscriber;


final class ListenerSubscribe implements Observable.OnSubscribe {
    private final FirebaseCardRepository repository;

    @Override
    public void call(Object subscriber) {

        FirebaseCardRepository firebaseCardRepository = repository;
        Subscriber subscriber1 = (Subscriber) subscriber;

        firebaseCardRepository.firebaseHelper
                .cardsReference()
                .addListenerForSingleValueEvent(new DoctorKeysListener(firebaseCardRepository, subscriber1));
    }

    ListenerSubscribe(FirebaseCardRepository repo) {
        repository = repo;
    }
}
