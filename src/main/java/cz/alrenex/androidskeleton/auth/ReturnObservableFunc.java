/*
 * Discards the sign-in response and returns the stored observable, so flatMap over the sign-in
 * stream resubscribes the original call once for each emitted response.
 */
package cz.alrenex.androidskeleton.auth;

import cz.alrenex.androidskeleton.domain.response.SocialResponse;

import rx.functions.Func1;

final class ReturnObservableFunc<T> implements Func1<SocialResponse, rx.Observable<T>> {
    private final rx.Observable<T> observable;

    ReturnObservableFunc(rx.Observable<T> observable) {
        this.observable = observable;
    }

    @Override
    public final rx.Observable<T> call(SocialResponse __) {
        return observable;
    }
}
