// Stand-in for Firebase Instance ID (com.google.firebase.iid.FirebaseInstanceId, not served by any registry):
// the app instance's id and its push token, made here once per process from random bytes (no server is asked).
package com.google.firebase.iid;

import java.security.SecureRandom;
import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    private final String id;
    private String token;

    private FirebaseInstanceId() {
        byte[] bytes = new byte[8];
        new SecureRandom().nextBytes(bytes);
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x", b));
        }
        this.id = builder.toString();
    }

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public String getId() {
        return id;
    }

    public synchronized String getToken() {
        // Never null here; the real method can return null while no token has yet been fetched
        // from the server.
        if (token == null) {
            token = id + ":" + UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }

    public synchronized void deleteInstanceId() {
        token = null;
    }
}
