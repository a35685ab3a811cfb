/*
 * Filter predicate for PaymentPresenter.onCreate that keeps only non-null purchases. Product ids
 * with no purchase in the inventory therefore never reach consumeAll.
 */
package cz.alrenex.androidskeleton.mvp.presenter.payment;

import cz.alrenex.androidskeleton.utils.billing.Purchase;

import rx.functions.Func1;

final class NotNullPurchaseFunc implements Func1
{
	private static final NotNullPurchaseFunc instance = new NotNullPurchaseFunc();

	private NotNullPurchaseFunc()
	{
	}

	public static Func1 getInstance()
	{
		return instance;
	}

	@Override
	public Object call(Object purchase)
	{
		return ((Purchase) purchase) != null;
	}
}
