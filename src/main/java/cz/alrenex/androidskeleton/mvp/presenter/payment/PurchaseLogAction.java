/*
 * Singleton success handler that casts the received value to Purchase and appends it to a new
 * StringBuilder labelled buyFunction. Nothing else is done with the value.
 */
package cz.alrenex.androidskeleton.mvp.presenter.payment;

import cz.alrenex.androidskeleton.utils.billing.Purchase;

import rx.functions.Action1;

public final class PurchaseLogAction implements Action1
{
	private static final PurchaseLogAction instance = new PurchaseLogAction();

	private PurchaseLogAction()
	{
	}

	public static Action1 getInstance()
	{
		return instance;
	}

	@Override
	public void call(Object purchase)
	{
		new StringBuilder("buyFunction: ").append((Purchase) purchase);
	}
}
