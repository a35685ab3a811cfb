/*
 * Starts MyFirebaseInstanceIDService with the token-refresh action and checks that the
 * BackendServer ends up holding the current instance-id token. No accessor for the server's
 * private devices map is used, so the test reads the field by reflection. The registration runs
 * asynchronously, so the check is polled with await until the token is a key of that map.
 */
package cz.alrenex.androidskeleton.service;

import android.content.Intent;

import backend.BackendServer;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import cz.alrenex.androidskeleton.AppTests;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static cz.alrenex.androidskeleton.AppTests.await;

/**
 * A new push token (J52): the instance-id service, started with the token-refresh event, registers the device's
 * token with the REST stand-in (POST api/v1/devices).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceRegistrationTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(BackendServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @After
    public void tearDown() throws Exception {
        AppTests.tearDown();
    }

    @Test
    public void refreshedTokenIsRegisteredWithTheBackend() throws Exception {
        Intent refresh = new Intent(FirebaseInstanceIdService.ACTION_INSTANCE_ID_EVENT)
                .setClass(RuntimeEnvironment.getApplication(), MyFirebaseInstanceIDService.class);
        Robolectric.buildService(MyFirebaseInstanceIDService.class, refresh).create().startCommand(0, 1);

        // Read by reflection; the test treats the map's keys as registered tokens.
        Field devices = BackendServer.class.getDeclaredField("devices");
        devices.setAccessible(true);
        // The token the map is expected to contain, taken from FirebaseInstanceId after the
        // service has run.
        String token = FirebaseInstanceId.getInstance().getToken();
        await(() -> {
            // The map is read while holding the server object's monitor.
            synchronized (backend) {
                return ((Map<?, ?>) devices.get(backend)).containsKey(token);
            }
        });
    }
}
