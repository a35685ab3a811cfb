/*
 * Error handler for the inventory-consume chain in PaymentPresenter.onCreate. A failure at any
 * step ends the chain here, and its stack trace is printed.
 */
package cz.alrenex.androidskeleton.mvp.presenter.payment;

import rx.functions.Action1;

final class PurchaseErrorAction implements Action1
{
	private static final PurchaseErrorAction instance = new PurchaseErrorAction();

	private PurchaseErrorAction()
	{
	}

	public static Action1 getInstance()
	{
		return instance;
	}

	@Override
	public void call(Object throwable)
	{
		((Throwable) throwable).printStackTrace();
	}
}
