/*
 * Presenter for a NavigationView whose only addition to BasePresenter is an AppPreferences field
 * that Dagger fills during onCreate.
 */
package cz.alrenex.androidskeleton.mvp.presenter.bindings;

import android.os.Bundle;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.view.navigation.NavigationView;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

import javax.inject.Inject;

public class DetailPresenter extends BasePresenter<NavigationView> {

    public static final String TAG = DetailPresenter.class.getName();

    @Inject
    public AppPreferences component;

    @Override
    protected final void onCreate(final Bundle savedState) {
        // The superclass restore runs before injection, so component is still null during super.onCreate.
        super.onCreate(savedState);
        // Runs on every presenter creation, so component is set from onCreate onward, including
        // when saved state is present.
        App.getAppComponent().inject(this);
    }
}
