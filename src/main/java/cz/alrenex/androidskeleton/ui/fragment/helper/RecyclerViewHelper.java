/*
 * Headless child fragment that wires a RecyclerView into a host layout and switches it against
 * progress and empty views. A host calls attachTo in its onCreate to get the single helper kept
 * under TAG, then calls bindViews once its own view exists. bindViews binds the three views and
 * configures the list from a ListProvider found on the parent fragment or the activity. The show
 * methods and setEmptyLayout use the bound views, so they need bindViews to have run first.
 */
package cz.alrenex.androidskeleton.ui.fragment.helper;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cz.alrenex.androidskeleton.ui.view.ItemClickSupport;

public class RecyclerViewHelper extends Fragment {

    /**
     * Key in the child fragment manager, so repeated attachTo calls on one parent return the same
     * helper.
     */
    private static final String TAG = RecyclerViewHelper.class.getCanonicalName();

    @Bind(android.R.id.list) public RecyclerView mRecyclerView;
    @Bind(android.R.id.progress) View mProgressView;
    @Bind(android.R.id.empty) public FrameLayout mEmpty;

    public RecyclerViewHelper() {
    }

    public static <ParentFragment extends Fragment & ListProvider> RecyclerViewHelper attachTo(
            ParentFragment parentFragment) {
        FragmentManager fragmentManager = parentFragment.getChildFragmentManager();
        RecyclerViewHelper helper = (RecyclerViewHelper) fragmentManager.findFragmentByTag(TAG);

        if(helper == null){
            helper = new RecyclerViewHelper();
            fragmentManager.beginTransaction().add(helper, TAG).commit();
            // Runs the add at once instead of on a later pass, so the helper is attached to its
            // parent before attachTo returns.
            fragmentManager.executePendingTransactions();
        }

        return helper;
    }

    public final void bindViews(View view) {
        ButterKnife.bind(this, view);
        setupRecyclerView();
    }

    public final void showProgress(boolean show) {
        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        // Progress and list are set to opposite states; the empty frame is left as it was.
        mRecyclerView.setVisibility(show ? View.GONE: View.VISIBLE);
    }

    public final void showEmpty(boolean show) {
        mEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
        // The list is hidden whenever the empty frame shows; the progress view is left as it was.
        mRecyclerView.setVisibility(show ? View.GONE: View.VISIBLE);
    }

    private void setupRecyclerView() {
        if (getListProvider() == null) {
            // No provider is attached yet, so try again on a later message
            new Handler().post(() -> setupRecyclerView());
            return;
        }

        // Layout manager, adapter and decoration are fetched from the provider at this point, so a
        // provider that builds new objects on each call hands out fresh ones here.
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(getListProvider().getLayoutManager());
        mRecyclerView.setAdapter(getListProvider().getAdapter());
        // A null decoration means nothing is added.
        if (getListProvider().getItemDecoration() != null) {
            mRecyclerView.addItemDecoration(getListProvider().getItemDecoration());
        }
    }

    /**
     * The parent fragment is checked before the activity; null, when neither implements
     * ListProvider, makes setupRecyclerView retry later.
     */
    private ListProvider getListProvider() {
        Fragment fragment = getParentFragment();
        if (fragment instanceof ListProvider) {
            return (ListProvider) fragment;
        }

        FragmentActivity activity = getActivity();
        if (activity instanceof ListProvider) {
            return (ListProvider) activity;
        }

        return null;
    }

    public final void setScrollListener(ItemClickSupport.OnItemClickListener listener) {
        ItemClickSupport.from(mRecyclerView).onItemClickListener = listener;
    }

    public interface ListProvider {

        RecyclerView.LayoutManager getLayoutManager();

        RecyclerView.Adapter getAdapter();

        RecyclerView.ItemDecoration getItemDecoration();
    }

    /**
     * Inflates into the empty frame in place of the layout set before.
     */
    public final void setEmptyLayout(int emptyLayout) {
        mEmpty.removeAllViews();
        // Using mEmpty as the root attaches the inflated views straight to the frame.
        LayoutInflater
                .from(getContext())
                .inflate(emptyLayout, mEmpty);
    }

}
