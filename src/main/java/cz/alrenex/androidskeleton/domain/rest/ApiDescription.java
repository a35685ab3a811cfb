/*
 * Retrofit description of the main REST API, with every call returned as an RxJava Observable.
 * Paths that start with a slash resolve against the host root, while the others are appended to
 * the base URL's path.
 */
package cz.alrenex.androidskeleton.domain.rest;

import okhttp3.RequestBody;

import cz.alrenex.androidskeleton.domain.model.Ad;
import cz.alrenex.androidskeleton.domain.model.Medicament;
import cz.alrenex.androidskeleton.domain.model.Payment;
import cz.alrenex.androidskeleton.domain.model.User;
import cz.alrenex.androidskeleton.domain.request.ChangePasswordRequest;
import cz.alrenex.androidskeleton.domain.request.PaymentRequest;
import cz.alrenex.androidskeleton.domain.request.UserRequest;
import cz.alrenex.androidskeleton.domain.response.DefaultsResponse;
import cz.alrenex.androidskeleton.domain.response.ImageUploadResponse;
import cz.alrenex.androidskeleton.domain.response.PaymentResponse;
import cz.alrenex.androidskeleton.domain.response.SocialResponse;

import rx.Observable;

import java.util.List;

import retrofit2.adapter.rxjava.Result;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiDescription {
    String TAG = ApiDescription.class.getName();

    /**
     * The If-Modified-Since header lets the server compare against the caller's last change time;
     * getDefaults uses the same header.
     */
    @GET("api/v1/medicaments")
    Observable<List<Medicament>> getMedicaments(@Header("If-Modified-Since") String lastChanged);

    @GET("api/v1/defaults")
    Observable<DefaultsResponse> getDefaults(@Header("If-Modified-Since") String lastChanged);

    /**
     * Username and password are sent as query parameters of a GET request.
     */
    @GET("api/v1/auth/sign-in")
    Observable<SocialResponse> login(@Query("username") CharSequence email, @Query("password") CharSequence password);

    @GET("/api/v1/auth/anonym/sign-in")
    Observable<SocialResponse> getAnonymousUser();

    @GET("api/v1/{type}/connect")
    Observable<SocialResponse> connectSocialUser(@Path("type") String type, @Query("token") String token);

    @GET("api/v1/auth/{type}/sign-in")
    Observable<SocialResponse> registerSocialUser(@Path("type") String type, @Query("token") String token);

    /**
     * Returns a SocialResponse like the other sign-in endpoints, with the token sent as a query
     * parameter.
     */
    @GET("/api/v1/auth/token/refresh")
    Observable<SocialResponse> refreshAccessToken(@Query("token") String accessToken);

    @PATCH("api/v1/users/me/fullyRegister")
    Observable<SocialResponse> connectUser(@Body UserRequest user);

    @POST("/api/v1/auth/sign-up")
    Observable<SocialResponse> signUp(@Body UserRequest user);

    /**
     * The part name embeds a quoted filename, so the multipart Content-Disposition header names
     * the upload pp.png.
     */
    @Multipart
    @POST("api/v1/images")
    Observable<ImageUploadResponse> postUploadImage(@Part("file\"; filename=\"pp.png\" ") RequestBody file);

    @GET("/api/v1/users/me")
    Observable<User> myProfile();

    @PATCH("/api/v1/users/me")
    Observable<SocialResponse> changePassword(@Body ChangePasswordRequest password);

    @DELETE("/api/v1/users/me")
    Observable<User> deleteProfile();

    @GET("/api/v1/payments")
    Observable<List<Payment>> myPayments();

    @POST("/api/v1/payments")
    Observable<PaymentResponse> newPayment(@Body PaymentRequest payment);

    /**
     * Result wraps the response so HTTP failures arrive as values instead of Observable errors. A
     * null precachedAdId leaves lastAdId out of the query.
     */
    @GET("/api/v1/ads")
    Observable<Result<Ad>> getAd(@Query("type") String countryType,
                          @Query("member") String isFree,
                          @Query("lastAdId") Integer precachedAdId);

    /**
     * Also wrapped in Result, so a failed click report does not end the stream with an error.
     */
    @POST("/api/v1/ads/{id}/clicks")
    Observable<Result<Ad>> postAdClick(@Path("id") int adId);

}
