/*
 * Presenter for a TabView that keeps the countdown CounterLoadAction walks down and gets
 * AppPreferences through Dagger in onCreate. count is package-private so that action, in the same
 * package, can read and decrement it.
 */
package cz.alrenex.androidskeleton.mvp.presenter.bindings;

import android.os.Bundle;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.view.navigation.TabView;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

import javax.inject.Inject;

public class CounterPresenter extends BasePresenter<TabView> {

    public static final String TAG = CounterPresenter.class.getName();

    @Inject
    public AppPreferences component;
    int count;

    @Override
    protected final void onTakeView(final TabView bindView) {
        super.onTakeView(bindView);
        // Reset to 10 on every view attach, so a re-attached view restarts the countdown.
        count = 10;
    }

    @Override
    protected final void onCreate(final Bundle savedState) {
        super.onCreate(savedState);
        App.getAppComponent().inject(this);
    }

    /**
     * A null first argument gives false; a null second argument throws NullPointerException, since
     * equals is called on second.
     */
    public static Boolean isSameText(String first, String second) {
        return second.equals(first);
    }
}
