package cz.alrenex.androidskeleton.mvp.presenter;

import android.os.Bundle;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

import javax.inject.Inject;

/**
 * Only preferences are injected, and only after super.a() runs.
 */
public class NotificationPresenter extends b.b.b_2<Object> {

    public static final String TAG = NotificationPresenter.class.getName();

    @Inject
    public AppPreferences preferences;

    @Override
    protected final void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

        App.getAppComponent().inject(this);
    }
}
