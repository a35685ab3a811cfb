/*
 * Drives the payment screen. On creation it injects dependencies, opens a billing helper, consumes
 * any purchases already held for the four products and reports the login state to the view. Each
 * time a view attaches, it builds the four premium functions and marks the ones that have already
 * been paid for. The billingClient created in onCreate is used by the inventory chain and released
 * in onDestroy, so billing work has to run between those two calls.
 */
package cz.alrenex.androidskeleton.mvp.presenter.payment;

import android.os.Bundle;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.domain.model.Payment;
import cz.alrenex.androidskeleton.domain.model.helper.PremiumFunction;
import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.mvp.view.payment.PaymentView;
import cz.alrenex.androidskeleton.repository.ApiService;
import cz.alrenex.androidskeleton.repository.BillingService;
import cz.alrenex.androidskeleton.repository.SessionStore;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;
import cz.alrenex.androidskeleton.utils.billing.BillingHelper;

import rx.Observable;

import rx.internal.operators.OperatorToObservableList;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import nhvisions.familycare.R;

public class PaymentPresenter extends BasePresenter<PaymentView>
{
	@Inject
	public BillingService billingInteractor;
	@Inject
	ApiService purchaseInteractor;
	@Inject
	SessionStore userInteractor;
	@Inject
	AppPreferences sessionStore;
	@Inject
	App app;

	/**
	 * Set only in onCreate from the injected billingInteractor and passed to disposeHelper in
	 * onDestroy. PurchaseFunc also reads it through the presenter.
	 */
	public BillingHelper billingClient;

	public static final String TAG23 = PaymentPresenter.class.getName();

	@Override
	protected final void onCreate(Bundle savedState)
	{
		super.onCreate(savedState);
		// Injection has to come before createBillingHelper, because that call needs the injected
		// billingInteractor and app.
		App.getAppComponent().inject(this);

		billingClient = billingInteractor.createBillingHelper(app);

		// The four indexes here must match the indexes 0 to 3 used by the premium functions in
		// onTakeView.
		final List<String> productIds = new ArrayList<>();
		productIds.add(Payment.getSku(0));
		productIds.add(Payment.getSku(1));
		productIds.add(Payment.getSku(2));
		productIds.add(Payment.getSku(3));

		// Each of the four product ids is looked up in the inventory, and ids with no purchase
		// give null and are dropped by the filter. The remaining purchases are collected into one
		// list and all consumed. For example, if only index 2 is owned, a one-item list reaches
		// consumeAll.
		billingInteractor.queryInventory(billingClient, productIds)
				.flatMap(inventory -> Observable.just(
						inventory.getPurchase(productIds.get(0)),
						inventory.getPurchase(productIds.get(1)),
						inventory.getPurchase(productIds.get(2)),
						inventory.getPurchase(productIds.get(3))
				))
				.filter(NotNullPurchaseFunc.getInstance())
				.lift(OperatorToObservableList.instance())
				.flatMap(purchases -> billingInteractor.consumeAll(billingClient, (List) purchases))
				.subscribe(InventoryLogAction.getInstance(), PurchaseErrorAction.getInstance());

		// The login result goes to the view through the splitter on the main thread (the session is
		// saved on an io thread); errors are only printed.
		userInteractor.isLoggedIn()
				.compose(SubscribeOnMainFunc.getInstance())
				.compose(deliverLatestCache())
				.subscribe(splitter -> splitter.split((paymentView, loggedIn) -> paymentView.showResult(loggedIn), PaymentErrorLogAction.getInstance()),
						SubscriptionErrorAction.getInstance());
	}

	@Override
	protected final void onTakeView(PaymentView view)
	{
		super.onTakeView(view);
		// Runs on every view attach, so the list is rebuilt from the server payments each time,
		// and deliverFirst hands only the first result to the view.
		purchaseInteractor.getPayments()
				.map(payments -> {
					List<PremiumFunction> functions = new LinkedList<>();
					// The third argument is the product index, the same one passed to
					// Payment.getSku. The last argument says whether that product appears in
					// payments, so a payment for getSku(1) marks only the second function.
					functions.add(new PremiumFunction(R.string.remove_ads, R.string.remove_ads_price, 0, containsSku(payments, Payment.getSku(0))));
					functions.add(new PremiumFunction(R.string.plus_5_cards, R.string.plus_5_cards_price, 1, containsSku(payments, Payment.getSku(1))));
					functions.add(new PremiumFunction(R.string.plus_10_cards, R.string.plus_10_cards_price, 2, containsSku(payments, Payment.getSku(2))));
					functions.add(new PremiumFunction(R.string.plus_20_cards, R.string.plus_20_cards_price, 3, containsSku(payments, Payment.getSku(3))));
					return functions;
				})
				.compose(deliverFirst())
				.compose(SubscribeOnMainFunc.getInstance())
				.subscribe(splitter -> splitter.split(PaymentView::showFunctions, (paymentView, throwable) -> throwable.printStackTrace()), ErrorLogAction.getInstance());
	}

	// Whether any payment in the list has the given product id
	static boolean containsSku(List<Payment> payments, String sku)
	{
		// Linear scan that stops at the first matching product id. An empty list gives false.
		boolean contains = false;
		for (Payment payment : payments)
		{
			if(payment.getProductId().equals(sku))
			{
				contains = true;
				break;
			}
		}
		return contains;
	}

	@Override
	protected final void onDestroy()
	{
		super.onDestroy();
		// Releases the helper created in onCreate, after the base presenter has done its own
		// teardown.
		billingInteractor.disposeHelper(billingClient);
	}
}
