/*
 * Implements device registration by passing each request unchanged to the injected PushDescription
 * and returning that Observable as it is. No state is kept beyond that reference.
 */
package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.request.RegisterDeviceRequest;
import cz.alrenex.androidskeleton.domain.response.RegisterDeviceResponse;
import cz.alrenex.androidskeleton.domain.rest.PushDescription;

import rx.Observable;

/**
 * Implementation for {@link DeviceRegistrationApi}
 */
public class PushRegistrar implements DeviceRegistrationApi {
    public static final String TAG = PushRegistrar.class.getName();

    /**
     * The field is package-private, so other code in this package can replace the delegate after
     * construction.
     */
    PushDescription pushDescription;

    public PushRegistrar(PushDescription pushDescription) {
        this.pushDescription = pushDescription;
    }

    @Override
    public final Observable<RegisterDeviceResponse> registerDevice(RegisterDeviceRequest request) {
        return pushDescription.registerDevice(request);
    }

}
