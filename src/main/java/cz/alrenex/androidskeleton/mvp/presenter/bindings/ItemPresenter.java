/*
 * Presenter with an untyped Object view that adds only an AppPreferences field, filled by Dagger
 * once the superclass has finished onCreate.
 */
package cz.alrenex.androidskeleton.mvp.presenter.bindings;

import android.os.Bundle;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

import javax.inject.Inject;

public class ItemPresenter extends nucleus.presenter.RxPresenter<Object> {

    public static final String TAG = ItemPresenter.class.getName();

    @Inject
    public AppPreferences component;

    @Override
    protected final void onCreate(final Bundle savedState) {
        super.onCreate(savedState);
        // Injection follows super.onCreate, so component is still null while the superclass
        // handles savedState.
        App.getAppComponent().inject(this);
    }
}
