package cz.alrenex.androidskeleton.mvp.presenter.family;

import e.c.b_2;

/**
 * Shared stateless handler that prints a throwable's stack trace.
 */
public final class StackTraceLogAction implements b_2
{
	private static final StackTraceLogAction instance = new StackTraceLogAction();

	private StackTraceLogAction()
	{
	}

	public static b_2 getInstance()
	{
		return instance;
	}

	/**
	 * The argument must be a Throwable, or the cast fails.
	 */
	@Override
	public void call(Object throwable)
	{
		((Throwable) throwable).printStackTrace();
	}
}
