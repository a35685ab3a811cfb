/*
 * Lists the history items for one card and type. onCreate reads the card id and type from the
 * arguments, creates the list helper and the adapter, and subscribes to a repository query. The
 * presenter caches the latest result of that query, and ListSubscribeAction receives it on the
 * main thread; showHistory then replaces the adapter's list. RecyclerViewHelper gets its layout
 * manager, adapter and divider from this fragment through ListProvider. It binds to the inflated
 * list layout in onViewCreated, with the empty and progress indicators hidden.
 */
package cz.alrenex.androidskeleton.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.alrenex.androidskeleton.domain.model.HistoryItem;
import cz.alrenex.androidskeleton.mvp.presenter.ListPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.ListSubscribeAction;
import cz.alrenex.androidskeleton.mvp.presenter.PrintStackTraceAction2;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.mvp.view.HistoryView;
import cz.alrenex.androidskeleton.ui.adapter.HistoryAdapter;
import cz.alrenex.androidskeleton.ui.fragment.base.PresenterFragment;
import cz.alrenex.androidskeleton.ui.fragment.helper.RecyclerViewHelper;

import java.util.List;

import nhvisions.familycare.R;

@nucleus.factory.RequiresPresenter(ListPresenter.class)
public class HistoryFragment extends PresenterFragment<ListPresenter> implements HistoryView, RecyclerViewHelper.ListProvider {

    public static final String className = HistoryFragment.class.getName();

    private RecyclerViewHelper recyclerViewHelper;
    private HistoryAdapter adapter;


    @Override
    protected final void setupActionBar(android.support.v7.app.ActionBar actionBar) {
        enableHomeUp();
    }

    @Override
    protected final String getTitle2() {
        return getString(R.string.history);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is attached before any views exist; bindViews connects it to them later in
        // onViewCreated.
        recyclerViewHelper = RecyclerViewHelper.attachTo(this);
        // The adapter is created before the subscription below, because showHistory writes into
        // it.
        adapter = new HistoryAdapter();
        ListPresenter presenter = presenterHolder.getPresenter();
        String cardId = getArguments().getString("arg_card_id");
        // A missing "arg_type" reads as 0, the Bundle default for int.
        int type = getArguments().getInt("arg_type");
        // deliverLatestCache keeps the newest emission and delivers it again each time a view
        // attaches to the presenter.
        presenter.repository.getHistory(cardId, type)
                .compose(presenter.deliverLatestCache())
                .compose(SubscribeOnMainFunc.getInstance())
                .subscribe(new ListSubscribeAction(presenter), PrintStackTraceAction2.getInstance());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 0xffffffff is opaque white in ARGB.
        view.setBackgroundColor(0xffffffff);
        recyclerViewHelper.bindViews(view);
        // With both indicators hidden, the list shows whatever the adapter holds, which is nothing
        // until showHistory runs.
        recyclerViewHelper.showEmpty(false);
        recyclerViewHelper.showProgress(false);
    }

    @Override
    public final RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public final RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public final RecyclerView.ItemDecoration getItemDecoration() {
        // Dividers use text_color_primary_20_alpha, are drawn inside each item's bounds, and also
        // appear below the last row.
        return new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext()).positionInsideItem(true)
                .colorResId(R.color.text_color_primary_20_alpha).showLastDivider()
                .build();
    }

    @Override
    public final void showHistory(List<? extends HistoryItem> history) {
        // The list reference is stored as it is, and notifyDataSetChanged redraws every row.
        adapter.items = history;
        adapter.notifyDataSetChanged();
    }

    /**
     * These keys must match the ones onCreate reads.
     */
    public static Bundle newArguments(String cardId, int type) {
        Bundle args = new Bundle();
        args.putInt("arg_type", type);
        args.putString("arg_card_id", cardId);
        return args;
    }
}
