/*
 * Declares the remote calls for defaults, the user account, ads, payments, image upload, social
 * login and medicaments, each returned as an rx Observable that does its work when a caller
 * subscribes. Every account call here (login, register, updateUser, updateProfile, changePassword,
 * deleteAccount) emits a User. applyErrorHandling takes an Observable of any element type and
 * returns one of the same type, so it can wrap the result of any other method in this interface.
 */
package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Ad;
import cz.alrenex.androidskeleton.domain.model.Medicament;
import cz.alrenex.androidskeleton.domain.model.Payment;
import cz.alrenex.androidskeleton.domain.model.User;
import cz.alrenex.androidskeleton.domain.response.DefaultsResponse;
import cz.alrenex.androidskeleton.domain.response.ImageUploadResponse;
import cz.alrenex.androidskeleton.domain.response.PaymentResponse;
import cz.alrenex.androidskeleton.domain.response.SocialResponse;
import cz.alrenex.androidskeleton.utils.billing.Purchase;

import rx.Observable;

import java.io.File;
import java.util.List;

import retrofit2.adapter.rxjava.Result;

public interface ApiService {

    Observable<DefaultsResponse> getDefaults();

    Observable<User> getUser();

    /**
     * Ad calls return retrofit's Result wrapper, which holds either the response or the error as a
     * value, so a failed ad request reaches the subscriber through onNext instead of ending the
     * stream with onError.
     */
    Observable<Result<Ad>> getAd(int id);

    Observable<User> updateUser(User user);

    Observable<PaymentResponse> sendPayment(Purchase purchase);

    public <T> Observable<T> applyErrorHandling(Observable<T> observable);

    Observable<ImageUploadResponse> uploadImage(File image);

    Observable<SocialResponse> registerSocial(CharSequence provider, CharSequence token);

    Observable<Result<Ad>> getAdById(Integer id);

    Observable<SocialResponse> loginSocial(String socialLoginBody);

    Observable<User> login(String email, String password);

    /**
     * The id is a boxed Integer, so a caller may pass null here, unlike the int taken by getAd.
     */
    Observable<Result<Ad>> getAdForPlacement(String placement, String adUnitId, Integer id);


    Observable<List<Payment>> getPayments();

    Observable<User> updateProfile(User user);

    Observable<User> register(String email, String password);


    Observable<User> deleteAccount();

    Observable<User> changePassword(String login, String password);


    Observable<List<Medicament>> getMedicaments();
}
