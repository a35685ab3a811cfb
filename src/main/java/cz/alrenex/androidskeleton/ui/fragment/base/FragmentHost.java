/*
 * Lets FragmentHelper reach back handling, the activity and the fragment manager.
 */
package cz.alrenex.androidskeleton.ui.fragment.base;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public interface FragmentHost {
    boolean onBackPressed();

    FragmentActivity getActivity();

    FragmentManager getFragmentManager();
}
