/*
 * Ignores the incoming value and returns HealthRepository.same(session). UpdateTimestampFunc uses
 * it to continue with the wrapped stream.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;


final class SessionFunc<T> implements Func1<Object, Observable<T>> {
    private final Observable<T> session;

    SessionFunc(Observable<T> session) {
        this.session = session;
    }

    @Override
    public Observable<T> call(final Object aBoolean) {
        return HealthRepository.same(session);
    }
}
