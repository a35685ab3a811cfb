package cz.alrenex.androidskeleton.auth;

import cz.alrenex.androidskeleton.domain.response.SocialResponse;

import e.c.d_2;

final class SignInCall implements e.c.e_2<e.e_2<SocialResponse>> {
    private final SessionController controller;

    private SignInCall(SessionController controller) {
        this.controller = controller;
    }

    public static e.c.e_2<e.e_2<SocialResponse>> of(SessionController controller) {
        return new SignInCall(controller);
    }

    @Override
    public final e.e_2<SocialResponse> call() {
        e.e_2<SocialResponse> signIn = controller.service.loginSocial(controller.tokenStore.getEmail())
                .a((e.c.b_2<SocialResponse>) controller.tokenStore::saveSocialLogin)
                .b(e.h.a_2.c());

        return e.e_2.b(new e.d.a.h(
                signIn,
                new e.d.e.a_2<>(d_2.a(), new BadRequestAction(controller), d_2.a())
        ));
    }
}
