/*
 * Keeps the login session in SharedPreferences and exposes two flags and the firebase id as
 * BehaviorSubjects. Each subject is created lazily on its getter's first call and seeded from the
 * stored value. Setters push a new value into a subject only if it already exists, but they always
 * write the preference. Writes use apply, so the in-memory preferences change at once and disk
 * writes follow asynchronously. saveSocialLogin is the path that writes the tokens and the user
 * id.
 */
package cz.alrenex.androidskeleton.repository;

import okhttp3.OkHttpClient;
import rx.Observable;
import rx.subjects.BehaviorSubject;

import android.content.SharedPreferences;

import cz.alrenex.androidskeleton.domain.model.UserCredentials;
import cz.alrenex.androidskeleton.domain.response.SocialResponse;
import cz.alrenex.androidskeleton.auth.AuthInterceptor;


public class SessionPreferences implements SessionStore {
    public static final String TAG = SessionPreferences.class.getName();

    private BehaviorSubject<String> firebaseIdSubject;
    private BehaviorSubject<Boolean> anonymousSubject;
    private BehaviorSubject<Boolean> loggedSubject;
    private BehaviorSubject<UserCredentials> credentialsSubject;

    final SharedPreferences preferences;

    public SessionPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public final Observable<Boolean> isLoggedIn() {
        // Backed by sp_anonymous with default true, the key setHideAds writes, so this stream
        // emits whatever setHideAds is given.
        if (anonymousSubject == null) {
            anonymousSubject = BehaviorSubject.create(preferences.getBoolean("sp_anonymous", true));
        }
        return anonymousSubject;
    }

    @Override
    public final boolean isHideAds() {
        // Reads sp_logged with default false, the key setNotificationsEnabled writes.
        return preferences.getBoolean("sp_logged", false);
    }

    @Override
    public final void saveSocialLogin(SocialResponse user) {
        // The credentials go to an existing subject before they are stored.
        UserCredentials credentials = user.getCredentials();
        if (credentialsSubject != null) {
            credentialsSubject.onNext(credentials);
        }
        preferences.edit().putString("sp_access_token", credentials.getAccessToken())
                .putString("sp_firebase_token", credentials.getFirebaseToken())
                .putString("sp_refresh_token", credentials.getRefreshToken())
                .apply();

        String firebaseId = user.getUser().getFirebaseId();

        if (firebaseIdSubject != null) {
            firebaseIdSubject.onNext(firebaseId);
        }
        preferences.edit().putString("sp_user_id", firebaseId).apply();
        // Ends by writing sp_anonymous false and sp_logged true through the setters, so existing
        // isLoggedIn subscribers receive false.
        setHideAds(false);
        setNotificationsEnabled(true);

    }

    @Override
    public final void clearSession() {
        // Removes every stored key; cached subjects are left untouched, so their subscribers keep
        // the last value until a setter emits again.
        clear();
    }

    @Override
    public final String getUserId() {
        // Returns the access token that saveSocialLogin stores under sp_access_token.
        return preferences.getString("sp_access_token", null);
    }

    @Override
    public final String getEmail() {
        // Returns the refresh token stored under sp_refresh_token.
        return preferences.getString("sp_refresh_token", null);
    }

    @Override
    public final Observable<String> getAccessToken() {
        if (firebaseIdSubject == null) {
            // Seeded from sp_user_id through getRefreshToken; saveSocialLogin pushes each new
            // firebase id into it.
            firebaseIdSubject = BehaviorSubject.create(getRefreshToken());
        }
        return firebaseIdSubject;
    }

    @Override
    public final void setNotificationsEnabled(boolean enable) {
        if (loggedSubject != null) {
            loggedSubject.onNext(enable);
        }
        preferences.edit().putBoolean("sp_logged", enable).apply();
    }

    @Override
    public final void setHideAds(boolean hideAds) {
        if (anonymousSubject != null) {
            anonymousSubject.onNext(hideAds);
        }
        preferences.edit().putBoolean("sp_anonymous", hideAds).apply();
    }

    @Override
    public final String getRefreshToken() {
        // Returns the firebase id stored under sp_user_id.
        return preferences.getString("sp_user_id", null);
    }

    @Override
    public final String getName() {
        // Returns the firebase token stored under sp_firebase_token.
        return preferences.getString("sp_firebase_token", null);
    }

    @Override
    public final OkHttpClient.Builder decorateRequest(OkHttpClient.Builder builder) {
        // Gives AuthInterceptor this store, so clients built from the returned builder send
        // requests through it.
        builder.addInterceptor(new AuthInterceptor(this));
        return builder;
    }

    @Override
    public final void clear() {
        preferences.edit().clear().apply();
    }
}
