/*
 * Maps a Purchase to the presenter's consumePurchase observable using its billingClient. That
 * client exists only between PaymentPresenter.onCreate and onDestroy.
 */
package cz.alrenex.androidskeleton.mvp.presenter.payment;

import cz.alrenex.androidskeleton.utils.billing.Purchase;

import rx.functions.Func1;

public final class PurchaseFunc implements Func1
{
	private final PaymentPresenter presenter;

	public PurchaseFunc(PaymentPresenter presenter)
	{
		this.presenter = presenter;
	}

	@Override
	public Object call(Object purchase)
	{
		return presenter.billingInteractor.consumePurchase(presenter.billingClient, (Purchase) purchase);
	}
}
