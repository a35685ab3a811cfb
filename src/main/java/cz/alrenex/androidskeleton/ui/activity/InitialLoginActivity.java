/*
 * Launch screen that hosts LoginFragment with LoginPresenter. onCreate checks Google Play
 * Services; when the presenter calls showUser, a user with ads hidden goes straight to the
 * dashboard, while any other case goes through AdActivity first. When AdActivity returns,
 * onActivityResult opens the dashboard if a user was stored.
 */
package cz.alrenex.androidskeleton.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.domain.model.User;
import cz.alrenex.androidskeleton.mvp.presenter.LoginPresenter;
import cz.alrenex.androidskeleton.mvp.view.UserView;
import cz.alrenex.androidskeleton.ui.activity.base.BasePresenterActivity;
import cz.alrenex.androidskeleton.ui.fragment.login.LoginFragment;

@nucleus.factory.RequiresPresenter(LoginPresenter.class)
public class InitialLoginActivity extends BasePresenterActivity<LoginPresenter> implements UserView {
    public static final String TAG = InitialLoginActivity.class.getName();

    /**
     * Set by showUser and read in onActivityResult; null until the presenter delivers a user.
     */
    User user;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        App.getAppComponent().inject(this);
        getPresenter();
        com.google.android.gms.common.GoogleApiAvailability apiAvailability = com.google.android.gms.common.GoogleApiAvailability.getInstance();
        final int result = apiAvailability.isGooglePlayServicesAvailable(this);
        // 0 means Google Play Services are available
        if (result != 0) {
            // A resolvable problem shows a dialog the user cannot cancel; an unresolvable one
            // closes the activity.
            if (apiAvailability.isUserResolvableError(result)) {
                Dialog errorDialog = apiAvailability.getErrorDialog(this, result, 0);
                errorDialog.setCancelable(false);
                errorDialog.show();
            } else {
                finish();
            }
        }
    }

    @Override
    protected final String getFragmentClassName() {
        return LoginFragment.class.getName();
    }

    @Override
    protected final Bundle getFragmentArguments() {
        return LoginFragment.createArguments();
    }

    @Override
    protected final boolean isToolbarBackEnabled() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code, cancel included, leads to the dashboard as long as showUser stored a
        // user first.
        if(user != null) {
            openDashboard();
        }
    }

    @Override
    public final void showUser(final User user) {
        this.user = user;
        // A null user also takes the AdActivity route with request code 1, and onActivityResult
        // then skips the dashboard because user is still null.
        if(user != null && user.isHideAds()) {
            openDashboard();
        } else {
            startActivityForResult(new Intent(this, AdActivity.class), 1);
        }
    }

    private void openDashboard() {
        // Updates are scheduled each time the dashboard is opened from here.
        App.getInstance().scheduleUpdates();
        Intent intent = new Intent(this, DashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        // Finishing removes the login screen, so Back from the dashboard does not return to it.
        finish();
    }
}
