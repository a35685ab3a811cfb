/*
 * Adapts a ClickCallback into a View.OnClickListener: each click calls invoke on the wrapped
 * callback and ignores which view was clicked.
 */
package cz.alrenex.androidskeleton.ui.fragment.family.insurance;

import android.view.View;

import cz.alrenex.androidskeleton.utils.callback.ClickCallback;

final class CallbackClickListener implements View.OnClickListener {

    private final ClickCallback callback;

    private CallbackClickListener(ClickCallback callback) {
        this.callback = callback;
    }
    /**
     * This is the only way to build one, because the constructor is private.
     */
    public static View.OnClickListener create(ClickCallback callback) {
        return new CallbackClickListener(callback);
    }

    @Override
    public void onClick(View v) {
        callback.invoke();
    }
}
