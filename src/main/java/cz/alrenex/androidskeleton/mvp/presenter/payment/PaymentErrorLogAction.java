/*
 * Two-argument error branch for the login-state splitter in PaymentPresenter.onCreate. It ignores
 * the view and prints the stack trace of the Throwable.
 */
package cz.alrenex.androidskeleton.mvp.presenter.payment;

import rx.functions.Action2;

final class PaymentErrorLogAction implements Action2
{
	private static final PaymentErrorLogAction instance = new PaymentErrorLogAction();

	private PaymentErrorLogAction()
	{
	}

	public static Action2 getInstance()
	{
		return instance;
	}

	@Override
	public void call(Object paymentView, Object error)
	{
		((Throwable) error).printStackTrace();
	}
}
