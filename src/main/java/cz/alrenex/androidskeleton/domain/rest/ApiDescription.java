package cz.alrenex.androidskeleton.domain.rest;

import c.ab;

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

import e.e_2;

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

    @GET("api/v1/medicaments")
    e_2<List<Medicament>> getMedicaments(@Header("If-Modified-Since") String lastChanged);

    @GET("api/v1/defaults")
    e_2<DefaultsResponse> getDefaults(@Header("If-Modified-Since") String lastChanged);

    @GET("api/v1/auth/sign-in")
    e_2<SocialResponse> login(@Query("username") CharSequence email, @Query("password") CharSequence password);

    @GET("/api/v1/auth/anonym/sign-in")
    e_2<SocialResponse> getAnonymousUser();

    @GET("api/v1/{type}/connect")
    e_2<SocialResponse> connectSocialUser(@Path("type") String type, @Query("token") String token);

    @GET("api/v1/auth/{type}/sign-in")
    e_2<SocialResponse> registerSocialUser(@Path("type") String type, @Query("token") String token);

    @GET("/api/v1/auth/token/refresh")
    e_2<SocialResponse> refreshAccessToken(@Query("token") String accessToken);

    @PATCH("api/v1/users/me/fullyRegister")
    e_2<SocialResponse> connectUser(@Body UserRequest user);

    @POST("/api/v1/auth/sign-up")
    e_2<SocialResponse> signUp(@Body UserRequest user);

    @Multipart
    @POST("api/v1/images")
    e_2<ImageUploadResponse> postUploadImage(@Part("file\"; filename=\"pp.png\" ") ab file);

    @GET("/api/v1/users/me")
    e_2<User> myProfile();

    @PATCH("/api/v1/users/me")
    e_2<SocialResponse> changePassword(@Body ChangePasswordRequest password);

    @DELETE("/api/v1/users/me")
    e_2<User> deleteProfile();

    @GET("/api/v1/payments")
    e_2<List<Payment>> myPayments();

    @POST("/api/v1/payments")
    e_2<PaymentResponse> newPayment(@Body PaymentRequest payment);

    @GET("/api/v1/ads")
    e_2<Result<Ad>> getAd(@Query("type") String countryType,
                          @Query("member") String isFree,
                          @Query("lastAdId") Integer precachedAdId);

    @POST("/api/v1/ads/{id}/clicks")
    e_2<Result<Ad>> postAdClick(@Path("id") int adId);

}
