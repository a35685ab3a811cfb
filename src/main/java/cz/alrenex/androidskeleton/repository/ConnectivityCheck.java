package cz.alrenex.androidskeleton.repository;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import e.e_2;

/**
 * Emits one boolean saying whether an active network is connected or connecting, then completes.
 */
final class ConnectivityCheck implements e_2.a_2 {
    private final FirebaseCardRepository repository;

    @Override
    public void call(Object subscriber) {
        FirebaseCardRepository firebaseCardRepository = this.repository;
        e.k subscriber1 = (e.k) subscriber;
        ConnectivityManager connectivityManager = (ConnectivityManager) firebaseCardRepository.application
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // getActiveNetworkInfo returns null when no network is active, which counts as offline
        // rather than an error.
        if (activeNetworkInfo == null) {
            subscriber1.onNext(false);
        } else {
            subscriber1.onNext(activeNetworkInfo.isConnectedOrConnecting());
        }
        // Completes on both branches, so subscribers always get exactly one value.
        subscriber1.onCompleted();
    }

    ConnectivityCheck(FirebaseCardRepository repo) {
        repository = repo;
    }
}
