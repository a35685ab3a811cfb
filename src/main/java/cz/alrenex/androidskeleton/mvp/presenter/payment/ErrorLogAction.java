/*
 * Singleton error handler for the premium-functions subscription in PaymentPresenter.onTakeView.
 * It prints the stack trace of the received Throwable.
 */
package cz.alrenex.androidskeleton.mvp.presenter.payment;

import rx.functions.Action1;

final class ErrorLogAction implements Action1
{
	private static final ErrorLogAction instance = new ErrorLogAction();

	private ErrorLogAction()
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
