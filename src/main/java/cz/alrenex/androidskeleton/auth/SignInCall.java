/*
 * Builds the network sign-in that SessionController defers until first subscription. It signs in
 * with the stored email, saves each response into the session store, and runs on the IO scheduler.
 * On a 400 it clears the session and lets the error continue.
 */
package cz.alrenex.androidskeleton.auth;

import cz.alrenex.androidskeleton.domain.response.SocialResponse;

import rx.functions.Actions;

final class SignInCall implements rx.functions.Func0<rx.Observable<SocialResponse>> {
    private final SessionController controller;

    private SignInCall(SessionController controller) {
        this.controller = controller;
    }

    public static rx.functions.Func0<rx.Observable<SocialResponse>> of(SessionController controller) {
        return new SignInCall(controller);
    }

    @Override
    public final rx.Observable<SocialResponse> call() {
        rx.Observable<SocialResponse> signIn = controller.service.loginSocial(controller.tokenStore.getEmail())
                .doOnNext((rx.functions.Action1<SocialResponse>) controller.tokenStore::saveSocialLogin)
                .subscribeOn(rx.schedulers.Schedulers.io());

        // doOnEach only observes, so after BadRequestAction runs the same error is still delivered
        // to every caller waiting on the sign-in.
        return rx.Observable.unsafeCreate(new rx.internal.operators.OnSubscribeDoOnEach<>(
                signIn,
                new rx.internal.util.ActionObserver<>(Actions.empty(), new BadRequestAction(controller), Actions.empty())
        ));
    }
}
