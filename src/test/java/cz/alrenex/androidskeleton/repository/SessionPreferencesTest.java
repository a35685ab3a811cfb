/*
 * Checks how SessionPreferences stores, sends and clears a sign-in, using a local BackendServer
 * that is started once for the whole class. Before each test, setUp builds a new
 * SessionPreferences over the "settings" SharedPreferences and a Retrofit ApiDescription whose
 * OkHttpClient that session has decorated. Every call made through the api therefore carries
 * whatever the session holds at that moment. The single test signs up, saves the response and
 * checks both the getters and the observables subscribed beforehand. It then calls a protected
 * endpoint, signs in again, and finally clears the session and expects a 401.
 */
package cz.alrenex.androidskeleton.repository;

import android.app.Application;
import android.content.Context;

import backend.BackendServer;
import cz.alrenex.androidskeleton.domain.model.User;
import cz.alrenex.androidskeleton.domain.request.UserRequest;
import cz.alrenex.androidskeleton.domain.response.SocialResponse;
import cz.alrenex.androidskeleton.domain.rest.ApiDescription;

import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The session SessionPreferences keeps in the "settings" preferences: the tokens of a sign-in
 * against the backend stand-in are stored, sent again by the client it decorates, pushed to the
 * subjects already handed out, and gone after clear().
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionPreferencesTest {

    /**
     * Shared by every test in the class. Port 0 lets the server pick a free port, so the base URL
     * has to be read back from it in setUp.
     */
    private static BackendServer backend;

    private SessionPreferences session;
    private ApiDescription api;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @Before
    public void setUp() {
        session = new SessionPreferences(RuntimeEnvironment.getApplication()
                .getSharedPreferences("settings", Context.MODE_PRIVATE));
        // decorateRequest works on the builder before build(). The later myProfile calls show that
        // the token sent is read at request time, not when the client is built: it succeeds after
        // each save and is refused after clear().
        OkHttpClient client = session.decorateRequest(new OkHttpClient.Builder()).build();
        // The Gson converter and the RxJava call adapter make the ApiDescription methods return
        // Observables, which the test turns into plain values with toBlocking().single().
        api = new Retrofit.Builder().baseUrl(backend.getBaseUrl()).client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(ApiDescription.class);
    }

    @Test
    public void signInIsStoredSentAndCleared() {
        // before any sign-in the app counts as anonymous and has no tokens
        List<Boolean> anonymous = new ArrayList<>();
        // Subscribed before any save, so the list records the value emitted on subscribe and every
        // later push.
        session.isLoggedIn().subscribe(anonymous::add);
        List<String> userIds = new ArrayList<>();
        // Collects what getAccessToken() emits. After the save, its last element is asserted to be
        // the user's firebaseId.
        session.getAccessToken().subscribe(userIds::add);
        assertNull(session.getUserId());

        User user = new User();
        user.setEmail("petr@example.cz");
        user.setPassword("heslo12");
        // single() blocks until the response arrives and fails if the call emits anything other
        // than exactly one value.
        SocialResponse signUp = api.signUp(new UserRequest(user)).toBlocking().single();
        session.saveSocialLogin(signUp);

        // These assertions pin which stored value each getter returns. getUserId gives the access
        // token, getEmail the refresh token, getName the Firebase token, and getRefreshToken the
        // user's firebaseId.
        assertEquals(signUp.getCredentials().getAccessToken(), session.getUserId());
        assertEquals(signUp.getCredentials().getRefreshToken(), session.getEmail());
        assertEquals(signUp.getCredentials().getFirebaseToken(), session.getName());
        String firebaseId = signUp.getUser().getFirebaseId();
        assertNotNull(firebaseId);
        assertEquals(firebaseId, session.getRefreshToken());
        assertTrue(session.isHideAds());
        // the subjects handed out before the sign-in see it
        assertEquals(true, anonymous.get(0));
        assertEquals(false, anonymous.get(anonymous.size() - 1));
        assertEquals(firebaseId, userIds.get(userIds.size() - 1));

        // the decorated client sends the stored access token
        User me = api.myProfile().toBlocking().single();
        // This succeeds only because the decorated client attaches the token saved just above.
        assertEquals("petr@example.cz", me.getEmail());

        // a second sign-in replaces the tokens
        SocialResponse login = api.login("petr@example.cz", "heslo12").toBlocking().single();
        session.saveSocialLogin(login);
        // The second save overwrites the access token, and the profile call still passes with the
        // new one.
        assertEquals(login.getCredentials().getAccessToken(), session.getUserId());
        assertEquals("petr@example.cz", api.myProfile().toBlocking().single().getEmail());

        session.clear();
        assertNull(session.getUserId());
        assertNull(session.getEmail());
        assertNull(session.getRefreshToken());
        // clear() also resets isHideAds, which was true after each save.
        assertFalse(session.isHideAds());
        // fail() sits inside the try. Its AssertionError is not an HttpException, so it escapes
        // the catch and fails the test if the call was accepted.
        try {
            api.myProfile().toBlocking().single();
            fail("without a token the profile is refused");
        } catch (HttpException e) {
            // The RxJava adapter reports the refused call as an HttpException carrying the status
            // code.
            assertEquals(401, e.code());
        }
    }
}
