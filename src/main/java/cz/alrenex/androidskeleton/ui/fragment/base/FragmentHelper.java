/*
 * Carries out the shared chores that BaseFragment delegates: reaching the hosting activity as a
 * BaseActivity, choosing menu item visibility, back navigation, action bar setup, and showing or
 * dismissing a progress dialog. FragmentHost supplies the activity and fragment manager. The two
 * dialog methods post their transactions to the calling thread's message queue and share
 * ProgressDialogFragment.TAG, so a dismiss finds what a show added.
 */
package cz.alrenex.androidskeleton.ui.fragment.base;

import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import cz.alrenex.androidskeleton.ui.activity.base.BaseActivity;

import java.util.HashSet;
import java.util.Set;

/**
 * Helper class which implements all common methods in base fragment.
 */
public final class FragmentHelper {
    private final Set<Integer> menuItemIds = new HashSet<>();
    final FragmentHost host;
    boolean menuEnabled;
    boolean menuHidden;
    Handler handler = new Handler();

    public FragmentHelper(FragmentHost host) {
        this.host = host;
    }

    final BaseActivity getActivity() {
        // The cast requires the host to sit in a BaseActivity; any other activity type throws
        // ClassCastException.
        return (BaseActivity) host.getActivity();
    }

    final void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(1);
        if (item != null) {
            new StringBuilder("item not null, visibility=").append(menuEnabled);
            // The item with id 1 is visible only when menuEnabled is false and menuHidden is true;
            // if the menu has no such item, nothing changes.
            item.setVisible(!menuEnabled && menuHidden);
        }
    }

    final void goBack() {
        // When entries exist, only the top transaction is undone; with an empty back stack the
        // whole activity finishes.
        if (host.getFragmentManager().getBackStackEntryCount() > 0) {
            host.getFragmentManager().popBackStack();
        } else {
            getActivity().finish();
        }
    }

    final void enableHomeUpInActivity() {
        // Requires the activity to provide a support action bar.
        ActionBar actionBar = getActivity().getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    final void showProgressDialog(String message) {
        final ProgressDialogFragment dialog = ProgressDialogFragment.newInstance(message);
        final String tag = ProgressDialogFragment.TAG;
        // Posting defers the show until the current callback returns; executePendingTransactions
        // then commits it at once, so a dismiss posted afterwards can find the dialog by tag.
        new Handler().post(new Runnable() {
            @Override
            public final void run() {
                dialog.show(host.getFragmentManager(), tag);
                host.getFragmentManager().executePendingTransactions();
            }
        });
    }

    final void dismissProgressDialog() {
        final String tag = ProgressDialogFragment.TAG;
        new Handler().post(new Runnable() {
            @Override
            public final void run() {
                DialogFragment dialog = (DialogFragment) host.getFragmentManager().findFragmentByTag(tag);
                // Null when nothing was shown or the dialog is already gone, so repeated dismiss
                // calls do nothing.
                if (dialog != null) {
                    // Allowing state loss avoids the exception a normal dismiss raises after the
                    // host's state has been saved.
                    dialog.dismissAllowingStateLoss();
                }
            }
        });
    }
}
