/*
 * Lists the family's cards and turns the menu's add items into add requests. The presenter fills
 * the list through showCards or showEmptyState, into an adapter created once in onCreate. An add
 * item counts the cards of one type in that adapter and asks the presenter whether one more fits.
 * The answer comes back through showStatus, which opens the add form or the limit dialog. A click
 * on a card opens its member screen.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.mvp.presenter.CardPresenter3;
import cz.alrenex.androidskeleton.mvp.presenter.CardToggleSubscriber;
import cz.alrenex.androidskeleton.mvp.view.CardListView;
import cz.alrenex.androidskeleton.ui.activity.FamilyMemberActivity;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.adapter.MyFamilyAdapter;
import cz.alrenex.androidskeleton.ui.fragment.base.PresenterFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.LimitReachedDialogFragment;
import cz.alrenex.androidskeleton.ui.fragment.helper.RecyclerViewHelper;

import java.util.List;

import nhvisions.familycare.R;

import nucleus.factory.RequiresPresenter;

/**
 * The family's cards, people and pets, opened from the dashboard. A card opens its member screen;
 * the menu adds a person or a pet while the card limit allows it, else offers premium.
 */
@RequiresPresenter(CardPresenter3.class)
public class MyFamilyFragment extends PresenterFragment<CardPresenter3>
        implements CardListView, RecyclerViewHelper.ListProvider, MyFamilyAdapter.OnCardClickListener {

    public static final String TAG = MyFamilyFragment.class.getName();

    /**
     * Attached in onCreate but bound to the views only in onViewCreated; it owns the list, the
     * progress view and the empty view.
     */
    private RecyclerViewHelper recyclerViewHelper;
    /**
     * Created once per fragment, so it keeps its cards when the view is recreated; checkLimit
     * counts from its list.
     */
    private MyFamilyAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerViewHelper = RecyclerViewHelper.attachTo(this);
        adapter = new MyFamilyAdapter();
        // Card clicks come back to onCardClick.
        adapter.cardClickListener = this;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerViewHelper.bindViews(view);
        recyclerViewHelper.setEmptyLayout(R.layout.view_empty_family);
        // The presenter delivers the cards once its avatars are drawn.
        recyclerViewHelper.showProgress(true);
    }

    @Override
    protected final void setupActionBar(ActionBar actionBar) {
        enableHomeUp();
    }

    @Override
    protected final String getTitle2() {
        return getString(R.string.my_family);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.my_family, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add_member) {
            // Type 0 is asked for by the add-member item and type 1 by the add-pet item; the same
            // value is compared with Card.getType and later returns as the status.
            checkLimit(0);
            return true;
        }
        if (item.getItemId() == R.id.action_add_pet) {
            checkLimit(1);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Counts the cards of the type and asks the presenter whether one more fits under the limit
     * (bought cards included); the answer comes back through showStatus with the type as status.
     */
    final void checkLimit(final int type) {
        // Counts only what showCards last put in the adapter, so before the first delivery the
        // count is 0. Example: with two people and one pet, a request for type 1 gives 1.
        int count = 0;
        for (Card card : adapter.cards) {
            if (card.getType() == type) {
                count++;
            }
        }
        // The loop variable is changed inside the loop, so the lambda below needs this final copy.
        final Integer cardCount = count;
        CardPresenter3 presenter = presenterHolder.getPresenter();
        // first() takes a single emission of observeCards as the offset, so the check runs once
        // per click. deliverFirst hands that one result to the view when it is attached, and
        // CardToggleSubscriber passes it on.
        presenter.add(presenter.bitmapLoader.observeCards().first()
                .map(offset -> CardPresenter3.isBelowLimit(type, cardCount, offset))
                .compose(presenter.<Boolean>deliverFirst())
                .subscribe(new CardToggleSubscriber(presenter, type)));
    }

    /**
     * status is the card type asked for; invalid is TRUE when another card of it may be added.
     */
    @Override
    public final void showStatus(int status, Boolean invalid) {
        // Boolean.TRUE.equals treats null like false, so a missing answer shows the limit dialog.
        if (Boolean.TRUE.equals(invalid)) {
            // Shown over the list on the back stack: the form pops itself once the card is saved.
            ((BaseFragmentActivity) getActivity()).showFragment(AddFamilyMemberFragment.newInstance(status));
        } else {
            LimitReachedDialogFragment.newInstance().show(getFragmentManager(), LimitReachedDialogFragment.TAG);
        }
    }

    @Override
    public final void showCards(List<Card> cards) {
        // Fills the adapter's own list in place instead of replacing it, so the adapter keeps the
        // list it reads from.
        adapter.cards.clear();
        adapter.cards.addAll(cards);
        adapter.notifyDataSetChanged();
        // Ends the progress shown in onViewCreated; the empty layout appears only for an empty
        // list.
        recyclerViewHelper.showProgress(false);
        recyclerViewHelper.showEmpty(cards.isEmpty());
    }

    @Override
    public final void showEmptyState() {
        // Same end state as showCards with an empty list, but the adapter's cards are left
        // untouched.
        recyclerViewHelper.showProgress(false);
        recyclerViewHelper.showEmpty(true);
    }

    @Override
    public final void onCardClick(Card card) {
        Intent intent = FamilyMemberActivity.createIntent(getContext(), card);
        startActivity(intent);
    }

    @Override
    public final RecyclerView.LayoutManager getLayoutManager() {
        // A new vertical LinearLayoutManager is returned on every call.
        return new LinearLayoutManager(getContext());
    }

    @Override
    public final RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public final RecyclerView.ItemDecoration getItemDecoration() {
        // This list has no item decoration.
        return null;
    }

    public static MyFamilyFragment newInstance() {
        return new MyFamilyFragment();
    }
}
