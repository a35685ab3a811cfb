// Stand-in for Firebase Auth's internal token response (not served by any registry), with the
// field names the first commit's FirebaseAuth.java reads; stored as JSON by the user storage.
package com.google.firebase.auth.api.model;

public class GetTokenResponse {
    /** Refresh token. */
    public String b;
    /** Access token. */
    public String c;
    /** Lifetime of the access token in seconds. */
    public long d;
    /** When the access token was issued, in milliseconds. */
    public long f;

    public GetTokenResponse() {
    }

    public GetTokenResponse(String refreshToken, String accessToken, long expiresInSeconds, long issuedAtMillis) {
        b = refreshToken;
        c = accessToken;
        d = expiresInSeconds;
        f = issuedAtMillis;
    }
}
