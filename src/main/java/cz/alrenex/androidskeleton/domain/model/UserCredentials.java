/*
 * Holds the three tokens as plain strings filled by the JSON reader. It has no setters, so new
 * values come only from reading a new response.
 */
package cz.alrenex.androidskeleton.domain.model;

/**
 * Tokens the REST backend hands out on sign-in (SocialResponse.getCredentials()): the access
 * token for api calls, the refresh token to renew it and the Firebase custom token.
 */
public class UserCredentials {

    public static final String TAG = UserCredentials.class.getName();

    String accessToken;
    String refreshToken;
    String firebaseToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }
}
