/*
 * Logs the user in for a UserView. onCreate injects the dependencies, then reads a saved username
 * and password from the default shared preferences. When both are present, it registers through
 * service.registerSocial and delivers only the first result. Otherwise it calls loadUser, which
 * streams the stored user from userDao and caches the latest value for the view.
 * LoginErrorHandlerAction also calls loadUser after a failed registration. The package-private
 * retried flag is shared with LoginErrorHandlerAction to limit the fallbacks that follow HTTP
 * errors.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.domain.dao.UserDao;
import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.mvp.view.UserView;
import cz.alrenex.androidskeleton.repository.ApiService;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter<UserView> {
    public final static String TAG = LoginPresenter.class.getName();

    @Inject
    ApiService service;

    @Inject
    UserDao userDao;

    @Inject
    Application application;

    private String password;
    private String username;
    boolean retried = false;

    @Override
    protected final void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        App.getAppComponent().inject(this);

        // Stored credentials are read once and then cleared from the preferences
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(application.getApplicationContext());
        password = preferences.getString("account_password", null);
        username = preferences.getString("account_username", null);
        // clear() wipes every key in the default preferences, not just these two, and apply()
        // writes asynchronously.
        preferences.edit().clear().apply();

        // TextUtils.isEmpty treats null and empty alike, so a missing or blank value in either key
        // skips registration.
        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(username)) {
            add(service.registerSocial(username, password)
                    .compose(deliverFirst())
                    .compose(SubscribeOnMainFunc.getInstance())
                    .subscribe(new LoginSubscribeAction(this), LoginErrorAction.getInstance()));
        } else {
            this.loadUser();
        }
    }

    final void loadUser() {
        add(userDao.getUser()
                .compose(deliverLatestCache())
                .compose(SubscribeOnMainFunc.getInstance())
                .subscribe(new UserSubscribeAction(this), UserErrorAction.getInstance()));
    }
}
