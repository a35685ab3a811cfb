/*
 * Transformer that first runs cardDao.updateUpdatedAt(userId), then continues with the wrapped
 * observable through SessionFunc. The wrapped stream is therefore subscribed only after the update
 * emits.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;


final class UpdateTimestampFunc<T> implements Observable.Transformer<T, T> {
    private final HealthRepository repository;
    private final String userId;

    UpdateTimestampFunc(HealthRepository repository, String userId) {
        this.repository = repository;
        this.userId = userId;
    }

    @Override
    public Observable<T> call(final Observable<T> session) {
        return repository.cardDao.updateUpdatedAt(userId).flatMap(new SessionFunc<>(session));
    }
}
