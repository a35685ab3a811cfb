/*
 * Applied through compose(), this sends every error of the wrapped observable to
 * UnauthorizedErrorMapper, passing the same upstream so a retry resubscribes the original call.
 */
package cz.alrenex.androidskeleton.auth;

final class ResumeOnError<T> implements rx.Observable.Transformer<T, T> {
    private final SessionController controller;

    @Override
    public final rx.Observable<T> call(rx.Observable<T> observable) {
        return observable.onErrorResumeNext(new UnauthorizedErrorMapper<>(controller, observable));
    }

    ResumeOnError(SessionController controller) {
        this.controller = controller;
    }
}
