/*
 * Implements ApiService by turning ApiDescription calls into RxJava observables and storing what
 * they return. Most calls pass through applyErrorHandling, which first gets a session from
 * getOrCreateSession and then continues through PresenterValueFunc. That session is an empty User
 * when a refresh token is stored, otherwise one shared anonymous-user request. Most calls also
 * compose the SessionController's retryOnUnauthorized transformer. Several responses go to
 * tokenStore.saveSocialLogin before later steps map them to a User. The constructor feeds each
 * user from userDao.getUser() to UserUpdateAction, which sets currentUser and pushes the first one
 * to userSubject. When an image upload fails with anything but 401, the file is copied into the
 * app's photos directory and a photo sync is scheduled.
 */
package cz.alrenex.androidskeleton.repository;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import android.net.Uri;

import com.google.firebase.auth.FirebaseAuth;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.auth.SessionController;
import cz.alrenex.androidskeleton.domain.dao.UserDao;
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
import cz.alrenex.androidskeleton.domain.rest.ApiDescription;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;
import cz.alrenex.androidskeleton.utils.billing.Purchase;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.Result;

public class AccountRepository implements ApiService {

    public static final String TAG = AccountRepository.class.getName();

    /**
     * Built from tokenStore and this repository; its retryOnUnauthorized() transformer is composed
     * into the authenticated calls below.
     */
    private final SessionController schedulerTransformer;

    private final ApiDescription api;
    final UserDao userDao;
    final App app;
    final AppPreferences settings;
    /**
     * Shared anonymous-session request; it is read and written only inside the two synchronized
     * methods getOrCreateSession and clearAnonymousSession.
     */
    private Observable<User> cachedAnonymousUser;

    /**
     * Package-private so UserUpdateAction can read and replace it; it stays null until the first
     * user arrives from userDao.
     */
    User currentUser;
    /**
     * A PublishSubject, so only subscribers present when UserUpdateAction calls onNext receive
     * that user; nothing is replayed to later subscribers.
     */
    PublishSubject<User> userSubject;

    final SessionStore tokenStore;

    public AccountRepository(App app, ApiDescription api, SessionStore tokenStore, AppPreferences settings, UserDao userDao) {
        this.app = app;
        this.settings = settings;
        this.api = api;
        this.userDao = userDao;
        this.tokenStore = tokenStore;

        schedulerTransformer = new SessionController(tokenStore, this);
        userSubject = PublishSubject.create();
        // Both subscribeOn and observeOn use Schedulers.newThread, so the DAO read and
        // UserUpdateAction run off the constructing thread, and currentUser may still be null
        // right after construction.
        userDao.getUser().subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread()).subscribe(new UserUpdateAction(this));
    }

    @Override
    public final Observable<User> login(String token, String type) {
        // This call skips applyErrorHandling and the retry transformer; the response is saved by
        // tokenStore before SaveResponseFunc maps it to a User.
        return api.registerSocialUser(type, token)
                .doOnNext(tokenStore::saveSocialLogin)
                .flatMap(new SaveResponseFunc(this));
    }

    @Override
    public final Observable<SocialResponse> registerSocial(final CharSequence email, final CharSequence password) {
        // Sends the credentials through api.login and, like login, skips applyErrorHandling; the
        // response is saved before MergeUserFunc runs.
        return api.login(email, password)
                .doOnNext(tokenStore::saveSocialLogin)
                .flatMap(new MergeUserFunc(this));
    }

    @Override
    public final Observable<SocialResponse> loginSocial(final String accessToken) {
        // Only wraps api.refreshAccessToken in applyErrorHandling; no saving or retry step is
        // added here.
        return applyErrorHandling(api.refreshAccessToken(accessToken));
    }

    @Override
    public final Observable<User> updateUser(final User user) {
        // Posts the user, wrapped in a UserRequest, through api.signUp; like login, it skips
        // applyErrorHandling and retry.
        return api.signUp(new UserRequest(user))
                .doOnNext(tokenStore::saveSocialLogin)
                .flatMap(new MergeUserThenMapFunc(this));
    }

    @Override
    public final Observable<User> register(String token, String type) {
        // The response is saved before UserProvider maps it, and the retry sits before
        // UserMergeStep. A retried request therefore re-runs the saving and mapping, while the
        // merge sees only the value that finally arrives.
        return applyErrorHandling(api.connectSocialUser(type, token)
                .doOnNext(tokenStore::saveSocialLogin)
                .map(UserProvider.instance())
                .compose(schedulerTransformer.retryOnUnauthorized())
                .flatMap(new UserMergeStep(this))
        );
    }

    @Override
    public final Observable<User> updateProfile(final User user) {
        final UserRequest request = new UserRequest(user);
        // Here retryOnUnauthorized wraps only the raw connectUser call, so saving,
        // SocialResponseStep and UserFromSocialFunc run on the final response only.
        return applyErrorHandling(api.connectUser(request)
                .compose(schedulerTransformer.retryOnUnauthorized())
                .doOnNext(tokenStore::saveSocialLogin)
                .flatMap(new SocialResponseStep(this))
                .map(UserFromSocialFunc.getInstance())
        );
    }

    @Override
    public final Observable<ImageUploadResponse> uploadImage(final File image) {
        final RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), image);
        return applyErrorHandling(api.postUploadImage(fileBody)
                .onErrorResumeNext(error -> {
                    // The 401 is rethrown so it still reaches the retryOnUnauthorized transformer
                    // composed after this step; every other error is turned into a local-copy
                    // response.
                    if (error instanceof HttpException && ((HttpException) error).code() == 401) {
                        return Observable.error(error);
                    } else {
                        // Upload failed for another reason: keep a local copy and sync it later
                        File dir = new File(app.getFilesDir(), "photos");
                        // Creates the photos directory on first use; on later failures it already
                        // exists and mkdir leaves it as is.
                        dir.mkdir();
                        // The copy is named by the current time in milliseconds, so failures in
                        // different milliseconds produce separate files.
                        final File file = new File(dir, String.valueOf(System.currentTimeMillis()));
                        try {
                            copyFile(image, file);
                            App.schedulePhotoSync(app);
                            return Observable.just(new ImageUploadResponse(Uri.fromFile(file).toString()));
                        } catch (IOException e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                })
                .compose(schedulerTransformer.retryOnUnauthorized())
                .doOnNext(new ImageUploadHandler(this))
        );
    }

    @Override
    public final Observable<User> getUser() {
        // The profile is stored in userDao and passed to HideAdsAction and MembersHumanAction
        // before the retry operator, so these steps run only for a response that actually arrives.
        return applyErrorHandling(api.myProfile()
                .doOnNext(userDao::insertItem)
                .doOnNext(new HideAdsAction(this))
                .doOnNext(new MembersHumanAction(this))
                .compose(schedulerTransformer.retryOnUnauthorized()));
    }

    @Override
    public final Observable<List<Payment>> getPayments() {
        return applyErrorHandling(api.myPayments().compose(schedulerTransformer.retryOnUnauthorized()));
    }

    @Override
    public final Observable<PaymentResponse> sendPayment(final Purchase purchase) {
        final PaymentRequest request = new PaymentRequest(purchase);
        return applyErrorHandling(api.newPayment(request).compose(schedulerTransformer.retryOnUnauthorized()));
    }


    @Override
    public final Observable<Result<Ad>> getAdById(final Integer idWebPlacement) {
        // Uses a fixed size of "big" and a null target; otherwise it makes the same call as
        // getAdForPlacement.
        return applyErrorHandling(api.getAd("big", null, idWebPlacement).compose(schedulerTransformer.retryOnUnauthorized()));
    }

    @Override
    public final Observable<Result<Ad>> getAdForPlacement(final String size, final String target, final Integer idWebPlacement) {
        return applyErrorHandling(api.getAd(size, target, idWebPlacement).compose(schedulerTransformer.retryOnUnauthorized()));
    }

    @Override
    public final Observable<Result<Ad>> getAd(final int id) {
        // Calls api.postAdClick with the given id and returns its Result<Ad>, wrapped like the
        // other ad calls.
        return applyErrorHandling(api.postAdClick(id).compose(schedulerTransformer.retryOnUnauthorized()));
    }

    @Override
    public final Observable<User> deleteAccount() {
        return applyErrorHandling(api.deleteProfile().compose(schedulerTransformer.retryOnUnauthorized()));
    }

    @Override
    public final Observable<User> changePassword(final String oldPassword, final String newPassword) {
        // Retry wraps only the changePassword call; the response is saved by tokenStore before
        // SocialMapFunc and UserFromResponse turn it into a User.
        return applyErrorHandling(api.changePassword(new ChangePasswordRequest(oldPassword, newPassword))
                .compose(schedulerTransformer.retryOnUnauthorized())
                .doOnNext(tokenStore::saveSocialLogin)
                .flatMap(new SocialMapFunc(this))
                .map(UserFromResponse.getInstance())
        );
    }

    /**
     * Emits the given value once. The first four actions run on the subscribing thread, then
     * observeOn moves UpdateMembersCountAction and SetHideAdsAction to the Android main thread.
     * Placing observeOn earlier would move the first four actions to the main thread as well.
     */
    final <T> Observable<T> processAuthResult(final T user, final User userUnused) {
        return Observable.just(user)
                .doOnNext(RefreshAction.getInstance())
                .doOnNext(new InsertUserAction2(this, userUnused))
                .doOnNext(new ClearFlagAction(this))
                .doOnNext(new SetFlagAction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new UpdateMembersCountAction(this, userUnused))
                .doOnNext(new SetHideAdsAction(this, userUnused));
    }

    static void signOutFirebase() {
        FirebaseAuth.getInstance().signOut();
    }

    @Override
    public final <T> Observable<T> applyErrorHandling(final Observable<T> observable) {
        // Every wrapped call waits for a session. If getOrCreateSession fails, the
        // PresenterValueFunc step is never invoked, so the wrapped observable is not subscribed.
        return getOrCreateSession()
                .flatMap(new PresenterValueFunc(observable));
    }

    static Observable passThrough(Observable observable) {
        return observable;
    }

    // An anonymous session is requested only once unless it fails; later callers share its result
    private synchronized Observable<User> getOrCreateSession() {
        // A stored refresh token counts as an existing session. An empty User is emitted only so
        // the flatMap in applyErrorHandling proceeds, with no network call.
        if (tokenStore.getRefreshToken() != null) {
            return Observable.just(new User());
        } else if (cachedAnonymousUser == null) {
            // On the anonymous response the token is saved first, then ShowProgressAction,
            // HideProgressAction and InsertUserAction run, and UserSelector maps the result.
            // cache() starts the request at the first subscription, not here, and replays its
            // value or error to each later subscriber.
            cachedAnonymousUser = api.getAnonymousUser()
                    .doOnNext(tokenStore::saveSocialLogin)
                    .doOnNext(new ShowProgressAction(this))
                    .doOnNext(new HideProgressAction(this))
                    .doOnNext(new InsertUserAction(this))
                    .map(UserSelector.instance())
                    .doOnError(e -> clearAnonymousSession())
                    .cache();

            return cachedAnonymousUser;
        } else {
            // Reached after the first anonymous request; it replays that request's result.
            return cachedAnonymousUser;
        }
    }

    /**
     * Synchronized on the same monitor as getOrCreateSession, so clearing after an error cannot
     * interleave with building a new request.
     */
    private synchronized void clearAnonymousSession() {
        cachedAnonymousUser = null;
    }

    @Override
    public final Observable<DefaultsResponse> getDefaults() {
        // Sends the stored defaults date, and DefaultsDateSetter runs on each response; there is
        // no session or retry handling.
        return api.getDefaults(settings.getDefaultsDate())
                .doOnNext(new DefaultsDateSetter(this));
    }

    @Override
    public final Observable<List<Medicament>> getMedicaments() {
        // Sends the stored medicaments date and runs MedicamentsDateSetter on each response; there
        // is no session or retry handling.
        return api.getMedicaments(settings.getMedicamentsDate())
                .doOnNext(new MedicamentsDateSetter(this));
    }

    /**
     * Copies src to dst in 1024-byte chunks; for example, a 2500-byte file is written as 1024,
     * 1024 and 452 bytes. FileOutputStream creates dst or truncates an existing one.
     */
    private static void copyFile(File src, File dst) throws IOException {
        InputStream in = null;
        OutputStream out = null;
        try {

            in = new FileInputStream(src);
            out = new FileOutputStream(dst);

            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of file, which ends the loop.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } finally {
            // Both streams are closed even when copying throws; the input is closed first.
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }
}
