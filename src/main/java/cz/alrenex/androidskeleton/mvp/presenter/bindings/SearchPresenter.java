/*
 * Presenter for a LoadingView that carries only an AppPreferences field, injected by Dagger after
 * the superclass onCreate runs.
 */
package cz.alrenex.androidskeleton.mvp.presenter.bindings;

import android.os.Bundle;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

import javax.inject.Inject;

public class SearchPresenter extends nucleus.presenter.RxPresenter<LoadingView> {

    public static final String TAG = SearchPresenter.class.getName();

    @Inject
    public AppPreferences component;

    @Override
    protected final void onCreate(final Bundle savedState) {
        super.onCreate(savedState);
        // Placed after super.onCreate, so component is null during the superclass's handling of
        // savedState.
        App.getAppComponent().inject(this);
    }
}
