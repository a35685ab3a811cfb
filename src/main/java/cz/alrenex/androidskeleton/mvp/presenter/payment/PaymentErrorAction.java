package cz.alrenex.androidskeleton.mvp.presenter.payment;

import e.c.b_2;

/**
 * Shared stateless handler that prints a payment error.
 */
public final class PaymentErrorAction implements b_2
{
	private static final PaymentErrorAction instance = new PaymentErrorAction();

	private PaymentErrorAction()
	{
	}

	public static b_2 getInstance()
	{
		return instance;
	}

	@Override
	public void call(Object error)
	{
		((Throwable) error).printStackTrace();
	}
}
