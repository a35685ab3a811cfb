package cz.alrenex.androidskeleton.mvp.presenter.bindings;

import android.os.Bundle;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

import javax.inject.Inject;

/**
 * Presenter with an untyped view; component is injected when state is restored.
 */
public class ItemPresenter extends b.b.b_2<Object> {

    public static final String TAG = ItemPresenter.class.getName();

    @Inject
    public AppPreferences component;

    @Override
    protected final void a(final Bundle savedState) {
        // Base restore runs before injection.
        super.a(savedState);
        App.getAppComponent().inject(this);
    }
}
