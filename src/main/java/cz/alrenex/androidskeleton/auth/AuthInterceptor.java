/*
 * Adds a bearer Authorization header to every outgoing OkHttp request whenever the session store
 * holds a non-empty getUserId() value; otherwise the request passes through unchanged.
 */
package cz.alrenex.androidskeleton.auth;

import android.text.TextUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import cz.alrenex.androidskeleton.repository.SessionStore;

import java.io.IOException;

public class AuthInterceptor implements Interceptor {
    public static final String TAG = AuthInterceptor.class.getName();

    SessionStore tokenStore;

    public AuthInterceptor(SessionStore tokenStore) {
        this.tokenStore = tokenStore;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder();

        String accessToken = tokenStore.getUserId();
        // Null and empty values both skip the header, and header() replaces any Authorization
        // header the caller already set.
        if (!TextUtils.isEmpty(accessToken)) {
            String bearer = "Bearer " + tokenStore.getUserId();
            requestBuilder.header("Authorization", bearer);
        }
        return chain.proceed(requestBuilder.build());
    }
}
