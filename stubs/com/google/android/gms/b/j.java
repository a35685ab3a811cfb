// Stand-in, under the name the first commit's FirebaseAuth.java calls it, for Firebase Auth's internal
// auth API client (not served by any registry). This stand-in signs in no one against a server: a
// custom-token sign-in is accepted as is (the token is taken as the user id) and a token refresh
// issues a new local access token; each answer goes to the request's callback and completes the task.
package com.google.android.gms.b;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.api.model.GetTokenResponse;

import java.util.Collections;
import java.util.UUID;

public final class j {
    private static final long TOKEN_LIFETIME_SECONDS = 3600;

    private final String apiKey;

    j(String apiKey) {
        this.apiKey = apiKey;
    }

    /** A request of this client. */
    public abstract static class b_2<R> {
        FirebaseApp app;
        y callback;

        abstract R run();
    }

    /** Refresh of the access token of a user, from its refresh token. */
    public static final class a_2 extends b_2<GetTokenResult> {
        private final String refreshToken;
        private FirebaseUser user;

        public a_2(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        public a_2 a(FirebaseApp app) {
            this.app = app;
            return this;
        }

        public a_2 a(FirebaseUser user) {
            this.user = user;
            return this;
        }

        public a_2 a(y callback) {
            this.callback = callback;
            return this;
        }

        @Override
        GetTokenResult run() {
            GetTokenResponse response = newToken(refreshToken);
            callback.a(response, user);
            return new GetTokenResult(response.c);
        }
    }

    /** Sign-in with a custom token. */
    public static final class c_2 extends b_2<AuthResult> {
        private final String token;

        public c_2(String token) {
            this.token = token;
        }

        public c_2 a(FirebaseApp app) {
            this.app = app;
            return this;
        }

        public c_2 a(y callback) {
            this.callback = callback;
            return this;
        }

        @Override
        AuthResult run() {
            GetTokenResponse response = newToken(UUID.randomUUID().toString());
            final ac user = new ac(app.getName(), Collections.singletonList(new aa(token, "firebase")), response);
            callback.a(response, user);
            return new AuthResult() {
                @Override
                public FirebaseUser getUser() {
                    return user;
                }
            };
        }
    }

    private static GetTokenResponse newToken(String refreshToken) {
        return new GetTokenResponse(refreshToken, UUID.randomUUID().toString(), TOKEN_LIFETIME_SECONDS,
                System.currentTimeMillis());
    }

    /** Prepares a request of this client. */
    public <R> b_2<R> a(b_2<R> request) {
        return request;
    }

    /** Runs a prepared request; the task holds its result or its failure. */
    public <R> Task<R> a(int kind, b_2<R> request) {
        try {
            return Tasks.forResult(request.run());
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }
}
