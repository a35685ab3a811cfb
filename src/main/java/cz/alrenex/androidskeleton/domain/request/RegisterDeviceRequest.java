/*
 * Body sent by PushDescription.registerDevice, carrying a single token string for the device.
 */
package cz.alrenex.androidskeleton.domain.request;

public class RegisterDeviceRequest {
    public static final String TAG = RegisterDeviceRequest.class.getName();

    String firebaseToken;

    public RegisterDeviceRequest(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }
}
