/*
 * Decides how a failed API call continues: a 401 or a Firebase auth failure is retried after
 * sign-in, and anything else is re-emitted unchanged.
 */
package cz.alrenex.androidskeleton.auth;

import rx.functions.Func1;

import retrofit2.adapter.rxjava.HttpException;

final class UnauthorizedErrorMapper<T> implements Func1<Throwable, rx.Observable<? extends T>> {
    private final SessionController controller;
    private final rx.Observable<T> observable;

    // authorization failures wait for a new sign-in and then repeat the call
    @Override
    public final rx.Observable<? extends T> call(Throwable thrown) {
        boolean isAuthenticationError = thrown instanceof HttpException
                && ((HttpException) thrown).code() == 401;
        if (isAuthenticationError || thrown instanceof com.google.firebase.auth.FirebaseAuthException) {
            // The repeated call is the raw upstream without this mapper, so a second 401 during
            // the retry reaches the subscriber as an error instead of looping.
            return controller.signIn.flatMap(new ReturnObservableFunc<>(observable));
        }
        return rx.Observable.error(thrown);
    }

    UnauthorizedErrorMapper(SessionController controller, rx.Observable<T> observable) {
        this.controller = controller;
        this.observable = observable;
    }
}
