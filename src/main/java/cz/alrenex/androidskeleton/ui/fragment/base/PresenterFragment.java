package cz.alrenex.androidskeleton.ui.fragment.base;

import android.os.Bundle;

import nucleus.factory.ReflectionPresenterFactory;
import nucleus.presenter.Presenter;
import nucleus.view.PresenterLifecycleDelegate;

/**
 * Abstract class for fragments that use presenter (MVP). The presenter is created from the
 * fragment class and the view is attached to it when the fragment is resumed.
 */
public abstract class PresenterFragment<P extends Presenter> extends BaseFragment {

    public static final String TAG = PresenterFragment.class.getName();

    /**
     * Holder is created per instance from the concrete fragment class, whose annotation names the
     * presenter type.
     */
    public PresenterLifecycleDelegate<P> presenterHolder = new PresenterLifecycleDelegate<>(ReflectionPresenterFactory.<P>fromViewClass(getClass()));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only restores presenter state on recreation; a fresh fragment starts with none.
        if (savedInstanceState != null) {
            presenterHolder.onRestoreInstanceState(savedInstanceState.getBundle("presenter_state"));
        }
    }

    /**
     * Instantly resume presenter lifecycle when fragment is resumed
     */
    @Override
    public final void onResume() {
        super.onResume();
        presenterHolder.onResume(this);
    }

    /**
     * Save presenter state to fragment's bundle
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back under the same key in the create callback; both keys must match.
        outState.putBundle("presenter_state", presenterHolder.onSaveInstanceState());
    }

    /**
     * Passes the finishing state of the activity to the presenter holder
     */
    @Override
    public void onPause() {
        super.onPause();
        // Lets the holder tell a finishing activity apart from a configuration change.
        presenterHolder.onDropView();
        presenterHolder.onDestroy(getActivity().isFinishing());
    }
}
