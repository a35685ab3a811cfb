/*
 * Validates email and password input and sends the credentials to the API as either a login or a
 * registration. The result goes back to an ErrorView through the base class's delivery composers.
 * Fields are injected in onCreate, so submitCredentials must not run before it.
 */
package cz.alrenex.androidskeleton.mvp.presenter.login;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.mvp.view.ErrorView;
import cz.alrenex.androidskeleton.repository.ApiService;
import cz.alrenex.androidskeleton.repository.SessionStore;
import cz.alrenex.androidskeleton.utils.ErrorResponseParser;

import java.net.UnknownHostException;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

public class LoginPresenter extends BasePresenter<ErrorView> {
    public static final String TAG = LoginPresenter.class.getName();

    @Inject
    public ApiService authApi;

    @Inject
    public Application application;

    /**
     * Picks the endpoint in submitCredentials: true calls register, and the default false calls
     * login.
     */
    public boolean registerMode = false;

    @Inject
    SessionStore socialLoginManager;

    @Override
    protected final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Before this call, authApi and application are still null.
        App.getAppComponent().inject(this);
    }


    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidPassword(CharSequence pass) {
        // Null and empty values fail, as does anything shorter than four characters: "abc" fails
        // and "abcd" passes.
        return !TextUtils.isEmpty(pass) && pass.length() >= 4;
    }

    /**
     * deliverFirst binds the first result to the attached view, and LoginSubscribeAction splits
     * the Delivery it emits; errors raised by the stream itself only print a stack trace.
     */
    public final void submitCredentials(String email, String password) {
        (registerMode ? authApi.register(email, password) : authApi.login(email, password))
                .compose(this.deliverFirst())
                .compose(SubscribeOnMainFunc.getInstance())
                .subscribe(new LoginSubscribeAction(this), PrintStackTraceErrorAction.getInstance());

    }

    /**
     * An HttpException shows the parsed error body and an UnknownHostException asks the view to
     * offer a retry; any other Throwable changes nothing on the view.
     */
    static void handleError(ErrorView view, Throwable t) {

        if (t instanceof HttpException) {
            view.showErrorResponse(ErrorResponseParser.parseErrorResponse(((HttpException) t).response()));
        }
        if (t instanceof UnknownHostException) {
            view.showRetry();
        }
    }
}
