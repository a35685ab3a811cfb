/*
 * Tests SessionController and AuthInterceptor over real HTTP. It uses a backend on a free port per
 * class, a Retrofit client built like the app's, and a SessionStore and an ApiService made as
 * dynamic proxies over a plain map. The map is the only session state: the interceptor reads it on
 * each request, and the controller writes it when it refreshes or clears the session. Each test
 * can therefore set tokens directly and inspect them afterwards.
 */
package cz.alrenex.androidskeleton.auth;

import android.app.Application;

import backend.BackendServer;
import cz.alrenex.androidskeleton.domain.model.User;
import cz.alrenex.androidskeleton.domain.model.UserCredentials;
import cz.alrenex.androidskeleton.domain.request.UserRequest;
import cz.alrenex.androidskeleton.domain.response.SocialResponse;
import cz.alrenex.androidskeleton.domain.rest.ApiDescription;
import cz.alrenex.androidskeleton.repository.ApiService;
import cz.alrenex.androidskeleton.repository.SessionStore;

import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

/**
 * The REST session against the backend stand-in: AuthInterceptor sends the stored access token,
 * and SessionController answers a 401 by refreshing the session with the stored refresh token and
 * repeating the call, or ends the session when the refresh is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionControllerTest {

    /**
     * Shared by all tests. Each test reads its base URL when it builds its own Retrofit.
     */
    private static BackendServer backend;

    /** The session as SessionPreferences keeps it: access token, refresh token. */
    private final Map<String, String> session = new HashMap<>();
    private ApiDescription api;
    private SessionController controller;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 lets the system choose a free port, so the URL must come from getBaseUrl and not
        // from a fixed port.
        backend = BackendServer.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @Before
    public void setUp() {
        // The proxy answers only the SessionStore methods handled in the switch. Any other call
        // throws UnsupportedOperationException naming the method, so production code that starts
        // calling another method fails here at once.
        SessionStore store = (SessionStore) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SessionStore.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        // Here getUserId answers with the access token and getEmail with the
                        // refresh token; the map keys tell the two apart.
                        case "getUserId":
                            return session.get("access");
                        case "getEmail":
                            return session.get("refresh");
                        case "saveSocialLogin":
                            // A refreshed session replaces both tokens at once, taken from the
                            // response's credentials.
                            UserCredentials credentials = ((SocialResponse) args[0]).getCredentials();
                            session.put("access", credentials.getAccessToken());
                            session.put("refresh", credentials.getRefreshToken());
                            return null;
                        case "clearSession":
                            session.clear();
                            return null;
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
        // the client as NetModule builds it
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(store)).build();
        api = new Retrofit.Builder().baseUrl(backend.getBaseUrl()).client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(ApiDescription.class);
        // AccountRepository.loginSocial: the refresh call
        ApiService service = (ApiService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ApiService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("loginSocial")) {
                        // loginSocial receives the refresh token as its first argument and is
                        // answered by the real refresh call. So a refresh goes through the same
                        // client and interceptor as every other call.
                        return api.refreshAccessToken((String) args[0]);
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
        // JUnit creates a new instance for each test, so the map, client and controller all start
        // fresh; only the backend is shared.
        controller = new SessionController(store, service);
    }

    @Test
    public void tokenIsSentAndAnExpiredOneIsRenewedBeforeTheCallIsRepeated() {
        User user = new User();
        user.setEmail("anna@example.cz");
        user.setPassword("secret1");
        // Signing up creates the account on the backend and returns its first token pair. The test
        // stores that pair in the map the same way saveSocialLogin does.
        SocialResponse signUp = api.signUp(new UserRequest(user)).toBlocking().single();
        session.put("access", signUp.getCredentials().getAccessToken());
        session.put("refresh", signUp.getCredentials().getRefreshToken());

        // With a valid token the call succeeds on the first try and no refresh happens.
        User me = api.myProfile().compose(controller.<User>retryOnUnauthorized()).toBlocking().single();
        assertEquals("anna@example.cz", me.getEmail());

        // the account signs in elsewhere: the stored access token stops working
        String staleToken = session.get("access");
        // Refreshing directly, outside the controller, makes the backend issue a new access token,
        // while the map keeps the old one, which is now stale.
        api.refreshAccessToken(session.get("refresh")).toBlocking().single();

        // This call gets a 401. The controller then refreshes with the stored refresh token, saves
        // the new pair, and repeats the call with the new access token.
        me = api.myProfile().compose(controller.<User>retryOnUnauthorized()).toBlocking().single();
        assertEquals("anna@example.cz", me.getEmail());
        assertNotEquals(staleToken, session.get("access"));
        assertEquals(signUp.getCredentials().getRefreshToken(), session.get("refresh"));
    }

    @Test
    public void refusedRefreshEndsTheSession() {
        // Neither token is known to the backend, so the profile call gets a 401 and the refresh
        // that follows is refused.
        session.put("access", "no-such-access-token");
        session.put("refresh", "no-such-refresh-token");
        try {
            api.myProfile().compose(controller.<User>retryOnUnauthorized()).toBlocking().single();
            fail("the profile call should fail");
        } catch (HttpException e) {
            // The error that reaches the caller is the refused refresh, with code 400, and not the
            // first 401.
            assertEquals(400, e.code());
        }
        // clearSession emptied the map, so both tokens now read back as null.
        assertNull(session.get("access"));
        assertNull(session.get("refresh"));
    }
}
