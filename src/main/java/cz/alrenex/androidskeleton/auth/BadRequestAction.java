/*
 * Error side effect for the sign-in call. When the failure is an HTTP 400 from the Retrofit RxJava
 * adapter, it clears the stored session. Other errors are ignored here, and the action only
 * observes the error without stopping it.
 */
package cz.alrenex.androidskeleton.auth;

import cz.alrenex.androidskeleton.domain.rest.Status;

final class BadRequestAction implements rx.functions.Action1<Throwable> {
    private final SessionController controller;

    // a rejected refresh ends the stored session
    @Override
    public final void call(Throwable thrown) {
        boolean isBadRequest = thrown instanceof retrofit2.adapter.rxjava.HttpException
                && ((retrofit2.adapter.rxjava.HttpException) thrown).code() == Status.BAD_REQUEST;
        if (isBadRequest) {
            controller.tokenStore.clearSession();
        }
    }

    BadRequestAction(SessionController controller) {
        this.controller = controller;
    }
}
