/*
 * Rx OnSubscribe that, on subscription, merges a new insurance value and an ISO-formatted update
 * time into a card's node, leaving the other fields alone. It reports through a
 * DatabaseErrorListener holding only the subscriber.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.Subscriber;


import java.util.HashMap;
import java.util.Map;

final class InsuranceUpdateAction implements Observable.OnSubscribe {
    private final FirebaseCardRepository owner;

    private final int insurance;

    private final String cardId;

    InsuranceUpdateAction(FirebaseCardRepository owner, int insurance, String cardId) {
        this.owner = owner;
        this.insurance = insurance;
        this.cardId = cardId;
    }

    @Override
    public final void call(Object subscriber) {
        Map<String, Object> params = new HashMap<>();
        params.put("insurance", Integer.valueOf(this.insurance));
        // The time is read at subscription, not at construction, so a deferred subscribe records
        // when the write actually runs.
        params.put("updatedAt", this.owner.isoDateFormatter.print(System.currentTimeMillis()));
        this.owner.firebaseHelper.cardRef(this.cardId).updateChildren(params, new DatabaseErrorListener(((Subscriber) subscriber)));
    }

}
