/*
 * Error handler for the user request started by LoadPurchasesAction. Its single instance prints
 * the stack trace of the received Throwable.
 */
package cz.alrenex.androidskeleton.mvp.presenter.payment;

import rx.functions.Action1;

final class ThrowableTraceAction implements Action1
{
	private static final ThrowableTraceAction instance = new ThrowableTraceAction();

	private ThrowableTraceAction()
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
