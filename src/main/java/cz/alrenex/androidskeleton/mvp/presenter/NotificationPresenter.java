/*
 * Nucleus RxPresenter typed to an Object view. It starts no subscriptions and serves to hand the
 * injected AppPreferences to callers through its public preferences field.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import android.os.Bundle;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

import javax.inject.Inject;

/**
 * Only preferences are injected, and only after super.onCreate() runs.
 */
public class NotificationPresenter extends nucleus.presenter.RxPresenter<Object> {

    public static final String TAG = NotificationPresenter.class.getName();

    @Inject
    public AppPreferences preferences;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        App.getAppComponent().inject(this);
    }
}
