/*
 * Lists premium functions and starts an in-app purchase for each one that is not yet bought.
 * RecyclerViewHelper drives the list through ListProvider. Adapter position 0 is a header, so
 * position n maps to functions index n-1. Tapping an unbought item runs the billing purchase and
 * its follow-up steps as one Rx chain that ends in PurchaseSubscriptionAction, and billing
 * activity results are passed on to the presenter's billing client. showFunctions replaces the
 * list, showPayment marks one product as bought, and showResult shows or hides the empty layout,
 * which holds a login button.
 */
package cz.alrenex.androidskeleton.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.alrenex.androidskeleton.domain.model.helper.PremiumFunction;
import cz.alrenex.androidskeleton.domain.response.PaymentResponse;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.mvp.presenter.payment.LoadPurchasesFunc;
import cz.alrenex.androidskeleton.mvp.presenter.payment.PaymentErrorAction;
import cz.alrenex.androidskeleton.mvp.presenter.payment.PaymentPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.payment.PurchaseFlowFunc;
import cz.alrenex.androidskeleton.mvp.presenter.payment.PurchaseFunc;
import cz.alrenex.androidskeleton.mvp.presenter.payment.PurchaseLogAction;
import cz.alrenex.androidskeleton.mvp.presenter.payment.PurchaseSubscriptionAction;
import cz.alrenex.androidskeleton.mvp.view.payment.PaymentView;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.adapter.PremiumAdapter;
import cz.alrenex.androidskeleton.ui.fragment.base.PresenterFragment;
import cz.alrenex.androidskeleton.ui.fragment.helper.RecyclerViewHelper;
import cz.alrenex.androidskeleton.ui.view.ItemClickSupport;

import java.util.List;

import nhvisions.familycare.R;

@nucleus.factory.RequiresPresenter(PaymentPresenter.class)
public class PremiumFragment extends PresenterFragment<PaymentPresenter>
        implements PaymentView, RecyclerViewHelper.ListProvider, ItemClickSupport.OnItemClickListener {
    public static final String className = PremiumFragment.class.getName();

    private RecyclerViewHelper recyclerViewHelper;
    /**
     * The adapter is created at field initialization, so getAdapter already has it when the helper
     * attaches in onCreate.
     */
    PremiumAdapter adapter = new PremiumAdapter();

    @Override
    protected final void setupActionBar(android.support.v7.app.ActionBar actionBar) {
        enableHomeUp();
    }

    @Override
    protected final String getTitle2() {
        return getString(R.string.premium);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is attached here, and the views are bound later in onViewCreated.
        recyclerViewHelper = RecyclerViewHelper.attachTo(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundColor(0xffffffff);
        recyclerViewHelper.bindViews(view);
        // The empty layout must be set before btn_login is looked up inside mEmpty below.
        recyclerViewHelper.setEmptyLayout(R.layout.view_premium_empty);
        recyclerViewHelper.mEmpty.findViewById(R.id.btn_login).setOnClickListener(PremiumLoginListener.create(this));
        // The empty view starts out visible; showResult changes that later.
        recyclerViewHelper.showEmpty(true);
        recyclerViewHelper.showProgress(false);
        recyclerViewHelper.setScrollListener(this);
    }

    @Override
    public final void onItemClick(RecyclerView recyclerView, int position, View v) {
        if (position == 0) {
            return; // header
        }
        // Position 3, for example, maps to functions index 2; functions must already be set by
        // showFunctions.
        PremiumFunction item = adapter.functions.get(position - 1);
        // Tapping an item that is already bought does nothing.
        if (item.isBought()) {
            return;
        }
        new StringBuilder("onItemClicked() called with: recyclerView = [").append(recyclerView)
                .append("], position = [").append(position).append("], v = [").append(v).append("]");
        final PaymentPresenter presenter = presenterHolder.getPresenter();
        // The host activity must be a BaseFragmentActivity, or this cast throws.
        final BaseFragmentActivity activity = (BaseFragmentActivity) getActivity();
        String sku = item.getSku();
        // The purchase for this sku feeds PurchaseFunc, then PurchaseFlowFunc, then
        // LoadPurchasesFunc in turn. Each resulting item is logged, then switched to the main
        // thread and passed through deliverFirst; errors go to PaymentErrorAction.
        presenter.billingInteractor.purchase(presenter.billingClient, activity, sku)
                .flatMap(new PurchaseFunc(presenter))
                .flatMap(new PurchaseFlowFunc(presenter))
                .flatMap(new LoadPurchasesFunc(presenter))
                .doOnNext(PurchaseLogAction.getInstance())
                .compose(SubscribeOnMainFunc.getInstance())
                .compose(presenter.deliverFirst())
                .subscribe(new PurchaseSubscriptionAction(presenter), PaymentErrorAction.getInstance());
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
        // PremiumItemFilter decides which rows get a divider. Dividers use
        // text_color_primary_10_alpha, are drawn inside each item, and also appear after the last
        // row.
        return new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext()).positionInsideItem(true)
                .colorResId(R.color.text_color_primary_10_alpha).showLastDivider().visibilityProvider(PremiumItemFilter.getInstance())
                .build();
    }

    // the first row is the header
    static boolean isHeaderPosition(int position) {
        return position == 0;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When no billing client is set, only super sees the activity result.
        if (presenterHolder.getPresenter().billingClient != null) {
            presenterHolder.getPresenter().billingClient.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void showFunctions(List<PremiumFunction> functions) {
        // The list reference replaces the old one, and every row is redrawn.
        adapter.functions = functions;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public final void showPayment(PaymentResponse response) {
        new StringBuilder("buySuccessful() called with: paymentResponse = [").append(response).append("]");
        // The row is found by the product id in the payment response.
        adapter.markBought(response.getProductId());
    }

    @Override
    public final void showResult(Boolean result) {
        // result goes straight to showEmpty, which shows or hides the empty layout with its login
        // button.
        recyclerViewHelper.showEmpty(result);
    }
}
