/*
 * Retrofit interface for the push endpoint; it registers the device by posting a
 * RegisterDeviceRequest and returns a RegisterDeviceResponse observable.
 */
package cz.alrenex.androidskeleton.domain.rest;

import cz.alrenex.androidskeleton.domain.request.RegisterDeviceRequest;
import cz.alrenex.androidskeleton.domain.response.RegisterDeviceResponse;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PushDescription {
    String TAG = PushDescription.class.getName();

    @POST("api/v1/devices")
    Observable<RegisterDeviceResponse> registerDevice(@Body RegisterDeviceRequest request);
}
