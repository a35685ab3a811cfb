/*
 * Title-less PIN screen: on first creation it shows PinCheckFragment when a PIN is already stored,
 * else NewPinFragment, and replaceFragment lets those fragments swap each other in the same
 * container. NotificationPresenter is declared as its Nucleus presenter.
 */
package cz.alrenex.androidskeleton.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;

import cz.alrenex.androidskeleton.mvp.presenter.NotificationPresenter;
import cz.alrenex.androidskeleton.ui.activity.base.BasePresenterActivity;
import cz.alrenex.androidskeleton.ui.fragment.pin.NewPinFragment;
import cz.alrenex.androidskeleton.ui.fragment.pin.PinCheckFragment;

import nhvisions.familycare.R;

/**
 * Activity for displaying requesting pin.
 */
@nucleus.factory.RequiresPresenter(NotificationPresenter.class)
public class PinActivity extends BasePresenterActivity<NotificationPresenter> {

    public static final String TAG = PinActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this precedes
        // super.onCreate and setContentView; calling it later throws AndroidRuntimeException.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin);
        // The title view is hidden only if the layout contains one; a null lookup is skipped.
        View title = findViewById(R.id.title);
        if (title != null) {
            title.setVisibility(View.GONE);
        }
        // After a restore the fragment manager has already re-added the earlier fragment, so
        // adding one here again would stack a duplicate.
        if (savedInstanceState == null) {
            Fragment fragment;
            String tag;
            if (SettingsHolder.getInstance().appPreferences.hasPin()) {
                fragment = PinCheckFragment.newInstance();
                tag = PinCheckFragment.TAG;
            } else {
                fragment = NewPinFragment.newInstance();
                tag = NewPinFragment.TAG;
            }
            // The first fragment is not put on the back stack, so Back leaves the activity instead
            // of showing an empty container.
            replaceFragment(fragment, tag, false);
        }
    }

    /**
     * Puts the fragment into the PIN layout's container in place of the current one.
     */
    public final void replaceFragment(Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction =
                getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.layout_fragment, fragment, tag);
        // With a back-stack entry, Back undoes this replace and restores the previous fragment;
        // the tag also names the entry.
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(tag);
        }
        // commit is applied asynchronously and throws IllegalStateException if called after the
        // activity has saved its state.
        fragmentTransaction.commit();
    }
}
