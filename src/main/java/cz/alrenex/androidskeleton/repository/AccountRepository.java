package cz.alrenex.androidskeleton.repository;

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

import e.e_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.Result;

/**
 * Repository for account, payment, ad and defaults calls; network calls go through
 * applyErrorHandling so a session exists before they run.
 */
public class AccountRepository implements ApiService {

    public static final String TAG = AccountRepository.class.getName();

    private final SessionController schedulerTransformer;

    private final ApiDescription api;
    final UserDao userDao;
    final App app;
    final AppPreferences settings;
    /**
     * Holds the one anonymous-session request once made, so later calls reuse it instead of asking
     * the server again.
     */
    private e_2<User> cachedAnonymousUser;

    /**
     * Null until the database first delivers a user; UserUpdateAction relies on that to push to
     * userSubject only once.
     */
    User currentUser;
    e.i.b_2<User> userSubject;

    final SessionStore tokenStore;

    public AccountRepository(App app, ApiDescription api, SessionStore tokenStore, AppPreferences settings, UserDao userDao) {
        this.app = app;
        this.settings = settings;
        this.api = api;
        this.userDao = userDao;
        this.tokenStore = tokenStore;

        schedulerTransformer = new SessionController(tokenStore, this);
        userSubject = e.i.b_2.g();
        // Keeps currentUser in step with the stored user from construction onward.
        userDao.getUser().b(e.h.a_2.a()).a(e.h.a_2.a()).b(new UserUpdateAction(this));
    }

    @Override
    public final e_2<User> login(String token, String type) {
        return api.registerSocialUser(type, token)
                .a(tokenStore::saveSocialLogin)
                .d(new SaveResponseFunc(this));
    }

    @Override
    public final e_2<SocialResponse> registerSocial(final CharSequence email, final CharSequence password) {
        return api.login(email, password)
                .a(tokenStore::saveSocialLogin)
                .d(new MergeUserFunc(this));
    }

    @Override
    public final e_2<SocialResponse> loginSocial(final String accessToken) {
        return applyErrorHandling(api.refreshAccessToken(accessToken));
    }

    @Override
    public final e_2<User> updateUser(final User user) {
        return api.signUp(new UserRequest(user))
                .a(tokenStore::saveSocialLogin)
                .d(new MergeUserThenMapFunc(this));
    }

    @Override
    public final e_2<User> register(String token, String type) {
        return applyErrorHandling(api.connectSocialUser(type, token)
                .a(tokenStore::saveSocialLogin)
                .e(UserProvider.instance())
                .a(schedulerTransformer.retryOnUnauthorized())
                .d(new UserMergeStep(this))
        );
    }

    @Override
    public final e_2<User> updateProfile(final User user) {
        final UserRequest request = new UserRequest(user);
        return applyErrorHandling(api.connectUser(request)
                .a(schedulerTransformer.retryOnUnauthorized())
                .a(tokenStore::saveSocialLogin)
                .d(new SocialResponseStep(this))
                .e(UserFromSocialFunc.getInstance())
        );
    }

    @Override
    public final e_2<ImageUploadResponse> uploadImage(final File image) {
        // The file is sent with a wildcard image media type, whatever its real format.
        final c.ab fileBody = c.ab.create(c.v.a("image/*"), image);
        return applyErrorHandling(api.postUploadImage(fileBody)
                .f(error -> {
                    // A 401 is passed on as an error so the retry on unauthorized below can renew
                    // the session and try again.
                    if (error instanceof HttpException && ((HttpException) error).code() == 401) {
                        return e_2.a(error);
                    } else {
                        // Upload failed for another reason: keep a local copy and sync it later
                        File dir = new File(app.getFilesDir(), "photos");
                        dir.mkdir();
                        // The file is named by the current time in milliseconds, so two fallbacks
                        // within the same millisecond write to the same file.
                        final File file = new File(dir, String.valueOf(System.currentTimeMillis()));
                        try {
                            copyFile(image, file);
                            App.schedulePhotoSync(app);
                            // The caller gets a local file URI in place of a server URL while the
                            // photo waits for sync.
                            return e_2.a(new ImageUploadResponse(Uri.fromFile(file).toString()));
                        } catch (IOException e) {
                            e.printStackTrace();
                            // When the local copy fails, null is returned from the error handler
                            // instead of an observable.
                            return null;
                        }
                    }
                })
                .a(schedulerTransformer.retryOnUnauthorized())
                .a(new ImageUploadHandler(this))
        );
    }

    @Override
    public final e_2<User> getUser() {
        return applyErrorHandling(api.myProfile()
                .a(userDao::insertItem)
                .a(new HideAdsAction(this))
                .a(new MembersHumanAction(this))
                .a(schedulerTransformer.retryOnUnauthorized()));
    }

    @Override
    public final e_2<List<Payment>> getPayments() {
        return applyErrorHandling(api.myPayments().a(schedulerTransformer.retryOnUnauthorized()));
    }

    @Override
    public final e_2<PaymentResponse> sendPayment(final Purchase purchase) {
        final PaymentRequest request = new PaymentRequest(purchase);
        return applyErrorHandling(api.newPayment(request).a(schedulerTransformer.retryOnUnauthorized()));
    }


    @Override
    public final e_2<Result<Ad>> getAdById(final Integer idWebPlacement) {
        return applyErrorHandling(api.getAd("big", null, idWebPlacement).a(schedulerTransformer.retryOnUnauthorized()));
    }

    @Override
    public final e_2<Result<Ad>> getAdForPlacement(final String size, final String target, final Integer idWebPlacement) {
        return applyErrorHandling(api.getAd(size, target, idWebPlacement).a(schedulerTransformer.retryOnUnauthorized()));
    }

    @Override
    public final e_2<Result<Ad>> getAd(final int id) {
        return applyErrorHandling(api.postAdClick(id).a(schedulerTransformer.retryOnUnauthorized()));
    }

    @Override
    public final e_2<User> getCurrentUser() {
        return applyErrorHandling(api.deleteProfile().a(schedulerTransformer.retryOnUnauthorized()));
    }

    @Override
    public final e_2<User> resetPassword(final String oldPassword, final String newPassword) {
        return applyErrorHandling(api.changePassword(new ChangePasswordRequest(oldPassword, newPassword))
                .a(schedulerTransformer.retryOnUnauthorized())
                .a(tokenStore::saveSocialLogin)
                .d(new SocialMapFunc(this))
                .e(UserFromResponse.getInstance())
        );
    }

    /**
     * The userUnused argument is handed to the insert, members-count and hide-ads steps; the
     * emitted value is always user.
     */
    final <T> e_2<T> processAuthResult(final T user, final User userUnused) {
        return e_2.a(user)
                .a(RefreshAction.getInstance())
                .a(new InsertUserAction2(this, userUnused))
                .a(new ClearFlagAction(this))
                .a(new SetFlagAction(this))
                .a(e.a.b.a_2.a())
                .a(new UpdateMembersCountAction(this, userUnused))
                .a(new SetHideAdsAction(this, userUnused));
    }

    static void signOutFirebase() {
        FirebaseAuth.getInstance().c();
    }

    @Override
    public final <T> e_2<T> applyErrorHandling(final e_2<T> observable) {
        return getOrCreateSession()
                .d(new PresenterValueFunc(observable));
    }

    static e_2 passThrough(e_2 observable) {
        return observable;
    }

    // An anonymous session is requested only once; later callers wait for the user subject
    private synchronized e_2<User> getOrCreateSession() {
        // With a refresh token present a blank User is emitted at once; it only serves as a
        // trigger, not as real data.
        if (tokenStore.getRefreshToken() != null) {
            return e_2.a(new User());
        } else if (cachedAnonymousUser == null) {
            cachedAnonymousUser = api.getAnonymousUser()
                    .a(tokenStore::saveSocialLogin)
                    .a(new ShowProgressAction(this))
                    .a(new HideProgressAction(this))
                    .a(new InsertUserAction(this))
                    .e(UserSelector.instance());

            return cachedAnonymousUser;
        } else {
            // Reached after the first anonymous request; it waits on the subject until the
            // database yields a user.
            return userSubject;
        }
    }

    @Override
    public final e_2<DefaultsResponse> getDefaults() {
        return api.getDefaults(settings.getDefaultsDate())
                .a(new DefaultsDateSetter(this));
    }

    @Override
    public final e_2<List<Medicament>> getMedicaments() {
        return api.getMedicaments(settings.getMedicamentsDate())
                .a(new MedicamentsDateSetter(this));
    }

    /**
     * Streams are closed in finally, so a failed read or write still releases both files; a throw
     * from the first close skips the second.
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
            // A read returning zero would also end the loop; a FileInputStream returns -1 at end
            // of file.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }
}
