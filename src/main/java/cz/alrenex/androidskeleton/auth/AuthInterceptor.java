package cz.alrenex.androidskeleton.auth;

import android.text.TextUtils;

import c.aa;
import c.ac;
import c.u;

import cz.alrenex.androidskeleton.repository.SessionStore;

import java.io.IOException;

public class AuthInterceptor implements u {
    public static final String TAG = AuthInterceptor.class.getName();

    SessionStore tokenStore;

    public AuthInterceptor(SessionStore tokenStore) {
        this.tokenStore = tokenStore;
    }

    @Override
    public final ac a(u.a_2 chain) throws IOException {
        aa original = chain.a();
        aa.a_2 requestBuilder = original.a();

        String accessToken = tokenStore.getUserId();
        if (!TextUtils.isEmpty(accessToken)) {
            String bearer = "Bearer " + tokenStore.getUserId();
            requestBuilder.b("Authorization", bearer);
        }
        return chain.a(requestBuilder.a());
    }
}
