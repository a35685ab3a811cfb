package cz.alrenex.androidskeleton.mvp.presenter.payment;

import cz.alrenex.androidskeleton.utils.billing.Purchase;

import e.c.f_2;

/**
 * Filter predicate that passes only non-null purchases, dropping products with no purchase in the
 * inventory.
 */
final class NotNullPurchaseFunc implements f_2
{
	private static final NotNullPurchaseFunc instance = new NotNullPurchaseFunc();

	private NotNullPurchaseFunc()
	{
	}

	public static f_2 getInstance()
	{
		return instance;
	}

	@Override
	public Object call(Object purchase)
	{
		// Returns a Boolean object for the filter.
		return ((Purchase) purchase) != null;
	}
}
