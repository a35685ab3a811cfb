/*
 * Offers log-in by e-mail or by Facebook, or, on the first-start screen, going on without an
 * account. The e-mail button opens EmailLoginFragment in its own activity with these same
 * arguments. The Facebook path gets an access token from the SDK and sends it to the backend
 * through the presenter. The answer comes back through the ErrorView calls: hideProgress starts
 * the update service and opens the dashboard, while the others dismiss the progress dialog and
 * show a snackbar.
 */
package cz.alrenex.androidskeleton.ui.fragment.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import cz.alrenex.androidskeleton.domain.response.ErrorResponse;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.mvp.presenter.login.LoginPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.login.SocialSubscribeAction;
import cz.alrenex.androidskeleton.mvp.view.ErrorView;
import cz.alrenex.androidskeleton.service.UpdateBaseService;
import cz.alrenex.androidskeleton.ui.activity.DashboardActivity;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.fragment.base.PresenterFragment;

import java.util.Collections;

import nhvisions.familycare.R;

import nucleus.factory.RequiresPresenter;

/**
 * The log-in choice: with e-mail (EmailLoginFragment) or with Facebook; on the first start
 * (createArguments) the user may also go on without an account.
 */
@RequiresPresenter(LoginPresenter.class)
public class LoginFragment extends PresenterFragment<LoginPresenter> implements ErrorView {

    public static final String TAG = LoginFragment.class.getName();

    /**
     * Created anew on each Facebook attempt; it is null until the first attempt, and while it is
     * null onActivityResult forwards nothing.
     */
    private CallbackManager callbackManager;

    /**
     * Arguments of the first-start screen, read by this fragment and passed on to the e-mail form.
     */
    public static Bundle createArguments() {
        Bundle args = new Bundle();
        // Read with a default of false, so a screen without this flag has no skip button and shows
        // the up arrow.
        args.putBoolean("arg_initial", true);
        return args;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must not be null here; an empty bundle is enough.
        boolean initial = getArguments().getBoolean("arg_initial", false);
        // Passes this screen's arguments on, so the e-mail form sees the same first-start flag.
        view.findViewById(R.id.btn_login_email).setOnClickListener(v -> startActivity(BaseFragmentActivity.createIntent(
                getContext(), EmailLoginFragment.class.getName(), getArguments(), null)));
        view.findViewById(R.id.btn_login_facebook).setOnClickListener(v -> loginWithFacebook());
        View skip = view.findViewById(R.id.btn_skip);
        // Skipping is offered only on the first-start screen.
        skip.setVisibility(initial ? View.VISIBLE : View.GONE);
        // Skipping opens the dashboard directly, without starting the update service.
        skip.setOnClickListener(v -> openDashboard());
    }

    @Override
    protected final void setupActionBar(ActionBar actionBar) {
        if (!getArguments().getBoolean("arg_initial", false)) {
            enableHomeUp();
        }
    }

    @Override
    protected final String getTitle2() {
        return getString(R.string.log_in);
    }

    final void loginWithFacebook() {
        callbackManager = CallbackManager.Factory.create();
        // Registered before logInWithReadPermissions, so the SDK result fed through
        // callbackManager in onActivityResult reaches this callback.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                // The SDK's access token string goes to the backend under the provider name
                // "facebook".
                loginSocial("facebook", result.getAccessToken().getToken());
            }

            // Nothing to undo here: the progress dialog is shown only in loginSocial.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                error.printStackTrace();
                showSnackbar(R.string.common_error);
            }
        });
        // Asks only for the email read permission; the SDK's answer arrives through
        // onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("email"));
    }

    /**
     * Signs in on the backend with the provider's token; the result comes back through hideProgress
     * or the error callbacks.
     */
    final void loginSocial(String provider, String token) {
        LoginPresenter presenter = presenterHolder.getPresenter();
        // Shown before the request; every ErrorView answer dismisses it.
        showProgressDialog(getString(R.string.logining_in));
        // login takes the token before the provider name; deliverFirst delivers the single result
        // once the view is attached.
        presenter.add(presenter.authApi.login(token, provider)
                .compose(presenter.deliverFirst())
                .compose(SubscribeOnMainFunc.getInstance())
                .subscribe(new SocialSubscribeAction(presenter), Throwable::printStackTrace));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callbackManager != null) {
            // Every activity result is forwarded; the callback manager handles the ones that
            // belong to the log-in.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The success path, as in EmailLoginFragment: the update service starts and the dashboard
     * replaces the back stack.
     */
    @Override
    public final void hideProgress() {
        dismissProgressDialog();
        // Started with the application context.
        getActivity().startService(new Intent(getContext().getApplicationContext(), UpdateBaseService.class));
        openDashboard();
    }

    final void openDashboard() {
        // NEW_TASK together with CLEAR_TASK empties the task, so Back from the dashboard does not
        // return to the log-in screens.
        startActivity(new Intent(getContext(), DashboardActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public final void showMessage(String action, String message, String signOut) {
        // action and signOut are not used here; a null message only dismisses the dialog.
        dismissProgressDialog();
        if (message != null && getView() != null) {
            Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public final void showRetry() {
        dismissProgressDialog();
        showSnackbar(R.string.app_offline);
    }

    @Override
    public final void showErrorResponse(ErrorResponse error) {
        dismissProgressDialog();
        // Status 401 gets its own text; every other status gets the common error.
        showSnackbar(error.getStatusCode() == 401 ? R.string.unauthorized_login : R.string.common_error);
    }

    private void showSnackbar(int stringId) {
        // Without a view, for example after it was destroyed, no snackbar is shown.
        if (getView() != null) {
            Snackbar.make(getView(), stringId, Snackbar.LENGTH_LONG).show();
        }
    }
}
