/*
 * Filled only from JSON. A missing id reads as 0 and a missing token as null.
 */
package cz.alrenex.androidskeleton.domain.response;

/**
 * Body of POST api/v1/devices: the device the backend registered for push messages.
 */
public class RegisterDeviceResponse {
    public static final String TAG = RegisterDeviceResponse.class.getName();

    int id;
    String firebaseToken;

    public int getId() {
        return id;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }
}
