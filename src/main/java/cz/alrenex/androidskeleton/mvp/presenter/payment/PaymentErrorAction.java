/*
 * Singleton Rx error handler whose only work is to cast the received value to Throwable and print
 * its stack trace.
 */
package cz.alrenex.androidskeleton.mvp.presenter.payment;

import rx.functions.Action1;

public final class PaymentErrorAction implements Action1
{
	private static final PaymentErrorAction instance = new PaymentErrorAction();

	private PaymentErrorAction()
	{
	}

	public static Action1 getInstance()
	{
		return instance;
	}

	@Override
	public void call(Object error)
	{
		((Throwable) error).printStackTrace();
	}
}
