/*
 * Sends the refreshed FCM token to the backend: each refresh builds a holder, injects the
 * registration API into it and, when a token exists, calls registerDevice on an IO thread with
 * helper success and error actions.
 */
package cz.alrenex.androidskeleton.service;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.domain.request.RegisterDeviceRequest;
import cz.alrenex.androidskeleton.repository.DeviceRegistrationApi;

import javax.inject.Inject;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    public static final String TAG = MyFirebaseInstanceIDService.class.getName();
    private RegisterApi registerApi;

    @Override
    public final void onTokenRefresh() {
        registerApi = new RegisterApi();
        App.getAppComponent().inject(registerApi);
        String token = FirebaseInstanceId.getInstance().getToken();
        // A null token skips registration entirely.
        if (token != null) {
            registerApi.api.registerDevice(new RegisterDeviceRequest(token))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(FcmTokenRefreshAction.getInstance(), FcmTokenErrorAction.getInstance());
        }
    }

    static void onDeviceRegistered() {}

    public final static class RegisterApi {
        @Inject DeviceRegistrationApi api;
    }

}
