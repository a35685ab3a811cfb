/*
 * Coordinates token refresh for API calls. retryOnUnauthorized supplies a transformer whose error
 * path waits on the shared signIn stream and then repeats the failed call. signIn is published and
 * reference counted, so calls that fail at the same time join one sign-in request instead of each
 * starting its own. The stream is replaced after every successful completion.
 */
package cz.alrenex.androidskeleton.auth;

import cz.alrenex.androidskeleton.domain.response.SocialResponse;
import cz.alrenex.androidskeleton.repository.ApiService;
import cz.alrenex.androidskeleton.repository.SessionStore;

import rx.functions.Actions;
import rx.internal.operators.OperatorPublish;
import rx.internal.operators.OnSubscribeRefCount;

public class SessionController {
    public static final String TAG = SessionController.class.getName();

    /**
     * Package-visible so SignInCall, BadRequestAction and UnauthorizedErrorMapper can read
     * credentials, save the login result, clear the session and reach signIn.
     */
    final SessionStore tokenStore;
    final ApiService service;

    // shared sign-in call, rebuilt every time it completes
    rx.Observable<SocialResponse> signIn;

    public SessionController(SessionStore store, ApiService service) {
        this.tokenStore = store;
        this.service = service;

        // Must run before any retry, otherwise UnauthorizedErrorMapper would flatMap over a null
        // signIn.
        setUpSignIn();
    }

    /**
     * Guard method, that ensures that only one session refreshing
     * can occur at one time.
     */
    private void setUpSignIn() {
        final rx.observables.ConnectableObservable<SocialResponse> signInCall = OperatorPublish.create(rx.Observable.defer(SignInCall.of(this)));

        final rx.Observable<SocialResponse> sessionChange = rx.observables.ConnectableObservable.unsafeCreate(new OnSubscribeRefCount<>(signInCall));
        // once completed, the next refresh needs a fresh call
        final rx.functions.Action0 onCompleted = () -> setUpSignIn();

        // Only completion rebuilds the stream; the error slot is an empty action, so a failed
        // sign-in does not run setUpSignIn.
        signIn = rx.Observable.unsafeCreate(new rx.internal.operators.OnSubscribeDoOnEach<>(sessionChange, new rx.internal.util.ActionObserver<>(Actions.empty(), Actions.empty(), onCompleted)));
    }

    /**
     * Return API call that handles 401 Unauthorized status codes
     * to refresh access token and retry the API call about to execute.
     *
     * @return transforming observable
     */
    public final <T> rx.Observable.Transformer<T, T> retryOnUnauthorized() {
        return new ResumeOnError<>(this);
    }
}
