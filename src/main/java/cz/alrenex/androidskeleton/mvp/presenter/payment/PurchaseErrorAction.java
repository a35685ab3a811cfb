package cz.alrenex.androidskeleton.mvp.presenter.payment;

import e.c.b_2;

/**
 * Shared handler for the inventory and consume chain; it prints the error.
 */
final class PurchaseErrorAction implements b_2
{
	private static final PurchaseErrorAction instance = new PurchaseErrorAction();

	private PurchaseErrorAction()
	{
	}

	public static b_2 getInstance()
	{
		return instance;
	}

	@Override
	public void call(Object throwable)
	{
		((Throwable) throwable).printStackTrace();
	}
}
