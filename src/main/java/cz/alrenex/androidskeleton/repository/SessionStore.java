package cz.alrenex.androidskeleton.repository;

import okhttp3.OkHttpClient;

import cz.alrenex.androidskeleton.domain.response.SocialResponse;

import rx.Observable;

public interface SessionStore {

    /**
     * Takes the type OkHttpClient.Builder and returns the same type, so it can stand in the request chain.
     */
    OkHttpClient.Builder decorateRequest(OkHttpClient.Builder chain);

    Observable<Boolean> isLoggedIn();

    void saveSocialLogin(SocialResponse socialResponse);

    void setNotificationsEnabled(boolean enabled);

    void setHideAds(boolean boolValue);

    boolean isHideAds();

    void clearSession();

    String getUserId();

    String getEmail();

    /**
     * This is the only token getter that returns an Observable; the refresh token and the other
     * values return directly.
     */
    Observable<String> getAccessToken();

    String getRefreshToken();

    String getName();

    void clear();
}
