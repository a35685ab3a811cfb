package cz.alrenex.androidskeleton.mvp.presenter.payment;

import e.c.b_2;

/**
 * Shared stateless handler that prints a throwable.
 */
final class ThrowableTraceAction implements b_2
{
	private static final ThrowableTraceAction instance = new ThrowableTraceAction();

	private ThrowableTraceAction()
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
