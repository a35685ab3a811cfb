package cz.alrenex.androidskeleton.ui.fragment.base;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;

import cz.alrenex.androidskeleton.utils.DensityUtils;

/**
 * Base class of every fragment in application.
 */
public abstract class BaseFragment extends Fragment implements FragmentHost {

    /**
     * Not final, so any code can reassign it; subclasses declare their own TAG that hides this
     * one.
     */
    public static String TAG = BaseFragment.class.getName();
    private FragmentHelper helper;

    /**
     * Runs before any lifecycle callback, so the helper and an arguments bundle always exist by
     * the time they are read.
     */
    public BaseFragment() {
        helper = new FragmentHelper(this);
        // Creates an empty arguments bundle only when none is set yet, so later reads of arguments
        // do not hit null.
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    /**
     * Final so every subclass gets its action bar set up at this point; subclasses customise it
     * through setupActionBar.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assumes the hosting activity is a BaseActivity; any other host fails the cast in the
        // helper.
        setupActionBar(helper.getActivity().getSupportActionBar());
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the title update while the fragment is detached from its activity.
        if (getActivity() != null) {
            String title = getTitle2();
            // A null or empty title leaves the activity title as it is.
            if (!TextUtils.isEmpty(title)) {
                helper.getActivity().setTitle(title);
            }
        }
    }

    protected abstract void setupActionBar(ActionBar actionBar);

    protected abstract String getTitle2();

    /**
     * Hides the soft keyboard from whichever view inside this fragment holds focus, if the view
     * exists.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getView() != null) {
            View focus = getView().findFocus();
            if (focus != null) {
                DensityUtils.hideKeyboard(focus);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Called whenever the menu for the activity containing this fragment is about to be shown.
     */
    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        // The helper adjusts visibility of the item with id 1 before the default preparation runs.
        helper.onPrepareOptionsMenu(menu);
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Called whenever an item in your options menu is selected.
     *
     * @param item Selected menu item
     * @return should return false to allow normal menu processing to proceed, true to consume it
     * here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The result is discarded; this override only delegates to the default handling.
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Override this method if your fragment should do anything when back button is pressed.
     *
     * @return return true if event was handled and false if activity should attempt to handle this
     * event.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    public final void showCropError() {
        // No view means the fragment is not showing, so there is nothing to anchor the snackbar
        // to.
        if (getView() != null) {
            Snackbar.make(getView(), nhvisions.familycare.R.string.crop_error, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Pops the back stack of the fragment manager, or finishes the activity when the back stack
     * is empty.
     */
    public final void goBack() {
        helper.goBack();
    }

    public final void enableHomeUp() {
        helper.enableHomeUpInActivity();
    }

    public final void showProgressDialog(String message) {
        helper.showProgressDialog(message);
    }

    public final void dismissProgressDialog() {
        helper.dismissProgressDialog();
    }
}
