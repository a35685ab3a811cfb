/*
 * Sends a device registration request and emits the server's reply; PushRegistrar implements it by
 * delegating to PushDescription.
 */
package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.request.RegisterDeviceRequest;
import cz.alrenex.androidskeleton.domain.response.RegisterDeviceResponse;

import rx.Observable;

public interface DeviceRegistrationApi {

    public Observable<RegisterDeviceResponse> registerDevice(RegisterDeviceRequest request);
}
