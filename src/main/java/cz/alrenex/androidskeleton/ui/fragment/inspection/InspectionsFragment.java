/*
 * Screen that lists a card's inspections through a RecyclerViewHelper and is also that helper's
 * ListProvider. onCreate starts loading the card through the CardPresenter and attaches the
 * helper. onViewCreated binds the helper to the fragment_list layout and starts in an empty state.
 * As an InspectionView, showInspections and showEmpty then switch between the list and one of two
 * empty layouts.
 */
package cz.alrenex.androidskeleton.ui.fragment.inspection;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import nucleus.factory.RequiresPresenter;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Inspection;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.mvp.presenter.card.BirthDateCheckFunc;
import cz.alrenex.androidskeleton.mvp.presenter.card.CardAgeCheckAction;
import cz.alrenex.androidskeleton.mvp.presenter.card.CardPresenter;
import cz.alrenex.androidskeleton.mvp.view.inspection.InspectionView;
import cz.alrenex.androidskeleton.ui.fragment.base.PresenterFragment;
import cz.alrenex.androidskeleton.ui.fragment.helper.RecyclerViewHelper;
import cz.alrenex.androidskeleton.utils.ListUtils;

import java.util.List;

import nhvisions.familycare.R;

@RequiresPresenter(CardPresenter.class)
public class InspectionsFragment extends PresenterFragment<CardPresenter> implements InspectionView, RecyclerViewHelper.ListProvider {

	public static final String TAG = InspectionsFragment.class.getName();

	private RecyclerViewHelper recyclerViewHelper;

	/**
	 * The card is stored under arg_card, which onCreate reads back, so the fragment has to be
	 * created here to have its arguments.
	 */
	public static Fragment newInstance(Card card) {
		Fragment fragment = new InspectionsFragment();
		Bundle args = new Bundle();
		args.putParcelable("arg_card", card);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The same instance is returned by getAdapter, so data set in showInspections reaches the
	 * bound list.
	 */
	private InspectionListAdapter adapter = new InspectionListAdapter();

	@Override public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CardPresenter p = presenterHolder.getPresenter();
		Card card = getArguments().getParcelable("arg_card");
		// The subscription is handed to the presenter through add; only cards that pass
		// BirthDateCheckFunc reach CardAgeCheckAction.
		p.add(p.dataManager.getCard(card.getId())
				.filter(new BirthDateCheckFunc(p))
				.compose(SubscribeOnMainFunc.getInstance())
				.subscribe(new CardAgeCheckAction(p)));
		// Attached in onCreate so the helper already exists when onViewCreated calls bindViews.
		recyclerViewHelper = RecyclerViewHelper.attachTo(this);
	}

	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_list, container ,false);
	}

	@Override public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		view.setBackgroundColor(Color.WHITE);
		recyclerViewHelper.bindViews(view);
		// The screen shows view_empty_without_age until a later call changes it.
		recyclerViewHelper.setEmptyLayout(R.layout.view_empty_without_age);
		recyclerViewHelper.showEmpty(true);
	}

	@Override protected final void setupActionBar(android.support.v7.app.ActionBar actionBar) {}


	@Override protected final String getTitle2() {
		return null;
	}

	@Override
	public final RecyclerView.LayoutManager getLayoutManager() {
		// A new layout manager is built on each call; the helper asks for one each time it sets up
		// the list.
		return new LinearLayoutManager(getContext());
	}

	@Override
	public final RecyclerView.Adapter getAdapter() {
		return adapter;
	}

	@Override
	public final RecyclerView.ItemDecoration getItemDecoration() {
		return new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
				.positionInsideItem(true)
				.colorResId(R.color.text_color_primary_20_alpha)
				.build();
	}

	@Override public final void showInspections(List<Inspection> inspections) {
		// An empty list shows the empty frame and leaves the adapter's previous data as it is.
		if (ListUtils.isEmpty(inspections)) {
			recyclerViewHelper.showEmpty(true);
			return;
		}

		recyclerViewHelper.showEmpty(false);
		// Progress is hidden as well, because showEmpty(false) only touches the empty frame and
		// the list.
		recyclerViewHelper.showProgress(false);
		adapter.inspections = inspections;
		adapter.notifyDataSetChanged();
	}

	@Override public final void showEmpty() {
		recyclerViewHelper.showProgress(false);
		recyclerViewHelper.showEmpty(true);
		// The view_empty layout is inflated and its WebView loaded only the first time; later
		// calls find view_empty already present and only show the frame.
		if (recyclerViewHelper.mEmpty.findViewById(R.id.view_empty) == null) {
			recyclerViewHelper.setEmptyLayout(R.layout.view_empty);
			((WebView) recyclerViewHelper.mEmpty.findViewById(R.id.view_empty)).loadUrl("file:///android_asset/child_text.html");
		}
	}

}
