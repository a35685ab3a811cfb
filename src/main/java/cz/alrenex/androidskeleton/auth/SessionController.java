package cz.alrenex.androidskeleton.auth;

import cz.alrenex.androidskeleton.domain.response.SocialResponse;
import cz.alrenex.androidskeleton.repository.ApiService;
import cz.alrenex.androidskeleton.repository.SessionStore;

import e.c.d_2;
import e.d.a.ad;
import e.d.a.o;

public class SessionController {
    public static final String TAG = SessionController.class.getName();

    final SessionStore tokenStore;
    final ApiService service;

    // shared sign-in call, rebuilt every time it completes
    e.e_2<SocialResponse> signIn;

    public SessionController(SessionStore store, ApiService service) {
        this.tokenStore = store;
        this.service = service;

        setUpSignIn();
    }

    /**
     * Guard method, that ensures that only one session refreshing
     * can occur at one time.
     */
    private void setUpSignIn() {
        final e.e.b_2<SocialResponse> signInCall = ad.b(e.e_2.a(SignInCall.of(this)));

        final e.e_2<SocialResponse> sessionChange = e.e.b_2.b(new o<>(signInCall));
        // once completed, the next refresh needs a fresh call
        final e.c.a_2 onCompleted = () -> setUpSignIn();

        signIn = e.e_2.b(new e.d.a.h(sessionChange, new e.d.e.a_2<>(d_2.a(), d_2.a(), onCompleted)));
    }

    /**
     * Return API call that handles 401 Unauthorized status codes
     * to refresh access token and retry the API call about to execute.
     *
     * @return transforming observable
     */
    public final <T> e.e_2.c_2<T, T> retryOnUnauthorized() {
        return new ResumeOnError<>(this);
    }
}
