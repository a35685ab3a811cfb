/*
 * OnSubscribe that registers the key as pending with FirebaseHotDataService. It then writes the
 * current time, formatted by isoDateFormatter, to the key's updatedAt child and leaves ending the
 * subscriber to HotDataListener when that write completes.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.Subscriber;

import cz.alrenex.androidskeleton.service.FirebaseHotDataService;


final class HotDataUpdate implements Observable.OnSubscribe {

    private final FirebaseCardRepository repository;
    private final String dataKey;

    @Override
    public void call(Object subscriber) {
        FirebaseCardRepository firebaseCardRepository = repository;
        String key = dataKey;
        Subscriber subscriber1 = (Subscriber) subscriber;
        // The id is registered before the write starts, so it counts as pending even when the
        // write then fails.
        FirebaseHotDataService.addPendingId(key);

        firebaseCardRepository.firebaseHelper.hotDataReference(key).child("updatedAt")
                .setValue(firebaseCardRepository.isoDateFormatter.print(System.currentTimeMillis()),
                        new HotDataListener(subscriber1, key));
    }

    HotDataUpdate(FirebaseCardRepository repo, String key) {
        repository = repo;
        dataKey = key;
    }
}
