package cz.alrenex.androidskeleton.ui.fragment.base;

import android.os.Bundle;

/**
 * Abstract class for fragments that use presenter (MVP). The presenter is created from the
 * fragment class and the view is attached to it when the fragment is resumed.
 */
public abstract class PresenterFragment<P extends b.b.a_2> extends BaseFragment {

    public static final String TAG = PresenterFragment.class.getName();

    /**
     * Holder is created per instance from the concrete fragment class, whose annotation names the
     * presenter type.
     */
    public b.c.a_2<P> presenterHolder = new b.c.a_2<>(b.a.c_2.a(getClass()));

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // Only restores presenter state on recreation; a fresh fragment starts with none.
        if (savedInstanceState != null) {
            presenterHolder.a(savedInstanceState.getBundle("presenter_state"));
        }
    }

    /**
     * Instantly resume presenter lifecycle when fragment is resumed
     */
    @Override
    public final void z() {
        super.z();
        presenterHolder.a(this);
    }

    /**
     * Save presenter state to fragment's bundle
     */
    @Override
    public void e(Bundle outState) {
        super.e(outState);
        // Read back under the same key in the create callback; both keys must match.
        outState.putBundle("presenter_state", presenterHolder.b());
    }

    /**
     * Passes the finishing state of the activity to the presenter holder
     */
    @Override
    public void A() {
        super.A();
        // Lets the holder tell a finishing activity apart from a configuration change.
        presenterHolder.a(m().isFinishing());
    }
}
