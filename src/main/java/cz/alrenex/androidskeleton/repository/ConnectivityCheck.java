/*
 * OnSubscribe that emits a single Boolean telling whether the device has a network, then
 * completes. The value is read from the system ConnectivityManager through the repository's
 * application.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.Subscriber;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;


final class ConnectivityCheck implements Observable.OnSubscribe {
    private final FirebaseCardRepository repository;

    @Override
    public void call(Object subscriber) {
        FirebaseCardRepository firebaseCardRepository = this.repository;
        Subscriber subscriber1 = (Subscriber) subscriber;
        ConnectivityManager connectivityManager = (ConnectivityManager) firebaseCardRepository.application
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // getActiveNetworkInfo returns null when no network is active, so that case reports false
        // rather than dereferencing it.
        if (activeNetworkInfo == null) {
            subscriber1.onNext(false);
        } else {
            // isConnectedOrConnecting also counts a network that is still connecting, so true does
            // not yet promise a usable connection.
            subscriber1.onNext(activeNetworkInfo.isConnectedOrConnecting());
        }
        subscriber1.onCompleted();
    }

    ConnectivityCheck(FirebaseCardRepository repo) {
        repository = repo;
    }
}
