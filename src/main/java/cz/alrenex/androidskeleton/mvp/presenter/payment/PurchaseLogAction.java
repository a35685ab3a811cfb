package cz.alrenex.androidskeleton.mvp.presenter.payment;

import cz.alrenex.androidskeleton.utils.billing.Purchase;

import e.c.b_2;

/**
 * Builds a message text for a purchase; the text is not stored or written anywhere.
 */
public final class PurchaseLogAction implements b_2
{
	private static final PurchaseLogAction instance = new PurchaseLogAction();

	private PurchaseLogAction()
	{
	}

	public static b_2 getInstance()
	{
		return instance;
	}

	@Override
	public void call(Object purchase)
	{
		new StringBuilder("buyFunction: ").append((Purchase) purchase);
	}
}
