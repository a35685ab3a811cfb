package cz.alrenex.androidskeleton.mvp.presenter.payment;

import e.c.b_2;

/**
 * Shared stateless handler that prints the payment load error.
 */
final class ErrorLogAction implements b_2
{
	private static final ErrorLogAction instance = new ErrorLogAction();

	private ErrorLogAction()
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
