/*
 * Presenter for a PagerView that only adds an AppPreferences field, injected from the app-wide
 * component at the end of onCreate.
 */
package cz.alrenex.androidskeleton.mvp.presenter.bindings;

import android.os.Bundle;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.mvp.view.navigation.PagerView;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

import javax.inject.Inject;

public class ResultPresenter extends nucleus.presenter.RxPresenter<PagerView> {

    public static final String TAG = ResultPresenter.class.getName();

    @Inject
    public AppPreferences component;

    @Override
    protected final void onCreate(final Bundle savedState) {
        // component stays null until after super.onCreate returns.
        super.onCreate(savedState);
        // Runs on every creation, whether savedState is null or holds restored state.
        App.getAppComponent().inject(this);
    }
}
