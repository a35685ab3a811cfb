/*
 * Displays health notifications as an agenda, where each date row is followed by that date's
 * notifications, optionally for one card. The NotificationPresenter gets the card from the
 * "arg_card" argument and reports through showNotifications, showEmptyNotifications or showError.
 * The fragment flattens the date map into the AgendaAdapter's item list. RecyclerViewHelper gets
 * the adapter, a vertical layout manager and a divider decoration through the ListProvider
 * methods. Card taps open FamilyMemberActivity unless that activity is already the host.
 */
package cz.alrenex.androidskeleton.ui.fragment.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nucleus.factory.RequiresPresenter;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.files.AgendaDataSource;
import cz.alrenex.androidskeleton.mvp.presenter.treatment.NotificationPresenter;
import cz.alrenex.androidskeleton.mvp.view.notification.NotificationView;
import cz.alrenex.androidskeleton.ui.activity.FamilyMemberActivity;
import cz.alrenex.androidskeleton.ui.adapter.AgendaAdapter;
import cz.alrenex.androidskeleton.ui.fragment.base.PresenterFragment;
import cz.alrenex.androidskeleton.ui.fragment.helper.RecyclerViewHelper;
import cz.alrenex.androidskeleton.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import nhvisions.familycare.R;

@RequiresPresenter(NotificationPresenter.class)
public class AgendaFragment extends PresenterFragment<NotificationPresenter>
        implements AgendaDataSource.CardClickListener, NotificationView,
        RecyclerViewHelper.ListProvider {

    public static final String TAG = AgendaFragment.class.getName();

    private RecyclerViewHelper recyclerViewHelper;
    private AgendaAdapter adapter = new AgendaAdapter();
    private View emptyView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        recyclerViewHelper = RecyclerViewHelper.attachTo(this);
        // The adapter reports card taps back to this fragment's onCardClick.
        adapter.cardClickListener = this;

        // getArguments must be non-null here. newInstance always stores the key, even for a null
        // card, so the presenter's card may be set to null.
        if (getArguments().containsKey("arg_card")) {
            presenterHolder.getPresenter().card = getArguments().getParcelable("arg_card");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerViewHelper.bindViews(view);
        recyclerViewHelper.setEmptyLayout(R.layout.view_empty_agenda);

        // The header is looked up once, after bindViews and setEmptyLayout, and
        // showEmptyNotifications hides it later.
        emptyView = recyclerViewHelper.mEmpty.findViewById(R.id.ll_agenda_header);
        recyclerViewHelper.showProgress(false);
    }

    @Override
    protected final void setupActionBar(ActionBar actionBar) {

    }

    @Override
    protected final String getTitle2() {
        // The title is upper-cased with the device's default locale.
        return getString(R.string.agenda).toUpperCase(Locale.getDefault());
    }

    @Override
    public final RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public final RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public final RecyclerView.ItemDecoration getItemDecoration() {
        // The left margin is 2 * 32 + 8 = 72 dp and the right margin is 0; lines are 1 dp thick.
        // NonHeaderDividerFilter hides the line wherever AgendaAdapter.hasDivider is false.
        return new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                .margin(DensityUtils.dpToPx(getContext(), 2 * 32 + 8), 0)
                .size(DensityUtils.dpToPx(getContext(), 1))
                .colorResId(R.color.agenda_divider_color)
                .visibilityProvider(NonHeaderDividerFilter.getInstance())
                .build();
    }

    @Override
    public final void showEmptyNotifications() {
        // The adapter switches to its own empty row and the header inside the empty layout is
        // hidden.
        adapter.empty = true;
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public final void showError(Throwable t) {
        // An error is only printed, and the list keeps whatever it showed before.
        t.printStackTrace();
    }

    @Override
    public final void showNotifications(Map<Date, List<HealthNotification>> map, boolean showCards) {
        // Notifications are counted across all dates. For example, {d1: [a, b], d2: [c]} gives 3
        // and hides the empty layout, while {d1: []} gives 0 and shows it even though a d1 date
        // row is still added below.
        int size = 0;
        // A null map counts as having no notifications.
        if (map != null) {
            for (List<HealthNotification> list : map.values()) {
                size += list.size();
            }
        }
        recyclerViewHelper.showEmpty(size == 0);

        // the adapter's own empty row, shown for a member until the notifications came, goes
        adapter.empty = false;
        adapter.showCards = showCards;
        if (map != null) {
            adapter.items.clear();
            // dates ascending, each followed by its sorted notifications
            List<Date> dates = new ArrayList<>(map.keySet());
            // Dates run in natural Date order, oldest first.
            Collections.sort(dates);
            for (Date date : dates) {
                adapter.items.add(date);
                // The sort reorders the map's own lists in place, using a comparator built on the
                // adapter, before they are copied into the items.
                Collections.sort(map.get(date), new AgendaAdapter.NotificationComparator(adapter));
                adapter.items.addAll(map.get(date));
            }
        } else {
            adapter.items.clear();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onCardClick(Card card) {
        // Inside FamilyMemberActivity a card tap does nothing; elsewhere it opens that activity
        // for the card.
        if (!(getActivity() instanceof FamilyMemberActivity)) {
            Intent intent = FamilyMemberActivity.createIntent(getContext(), card);
            startActivity(intent);
        }
    }

    public static Fragment newInstance(Card card) {
        AgendaFragment agendaFragment = new AgendaFragment();

        Bundle b = new Bundle();
        b.putParcelable("arg_card", card);
        agendaFragment.setArguments(b);

        return agendaFragment;
    }

}
