package cz.alrenex.androidskeleton.mvp.presenter.payment;

import e.c.c_2;

/**
 * Handler taking two arguments that ignores the view and prints the error.
 */
final class PaymentErrorLogAction implements c_2
{
	private static final PaymentErrorLogAction instance = new PaymentErrorLogAction();

	private PaymentErrorLogAction()
	{
	}

	public static c_2 getInstance()
	{
		return instance;
	}

	@Override
	public void a(Object paymentView, Object error)
	{
		((Throwable) error).printStackTrace();
	}
}
